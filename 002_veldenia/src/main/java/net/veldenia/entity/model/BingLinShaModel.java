/*
 * Points GeckoLib at BingLinShaEntity's fixed animation and geometry files and at a texture chosen
 * per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingLinShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingLinShaModel extends GeoModel<BingLinShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(BingLinShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bing_lin_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingLinShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bing_lin_sha.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BingLinShaEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
