/*
 * Points GeckoLib at BaoEntity's fixed animation and geometry files and at a texture chosen per
 * instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaoModel extends GeoModel<BaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(BaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bao.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
