/*
 * Points GeckoLib at BikongguduEntity's fixed animation and geometry files and at a texture chosen
 * per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BikongguduEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BikongguduModel extends GeoModel<BikongguduEntity> {
	@Override
	public ResourceLocation getAnimationResource(BikongguduEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bikonggudu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BikongguduEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bikonggudu.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BikongguduEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
