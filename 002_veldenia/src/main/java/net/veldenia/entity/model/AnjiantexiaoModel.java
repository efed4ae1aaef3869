/*
 * Points GeckoLib at AnjiantexiaoEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.AnjiantexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AnjiantexiaoModel extends GeoModel<AnjiantexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(AnjiantexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/anjiantexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AnjiantexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/anjiantexiao.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(AnjiantexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
