/*
 * Points GeckoLib at BiaoEntity's fixed animation and geometry files and at a texture chosen per
 * instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BiaoModel extends GeoModel<BiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(BiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/biao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/biao.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
