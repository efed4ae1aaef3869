/*
 * Points GeckoLib at AibieliEntity's fixed animation and geometry files and at a texture chosen
 * per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.AibieliEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AibieliModel extends GeoModel<AibieliEntity> {
	@Override
	public ResourceLocation getAnimationResource(AibieliEntity entity) {
		return ResourceLocation.parse("veldenia:animations/aibieli.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AibieliEntity entity) {
		return ResourceLocation.parse("veldenia:geo/aibieli.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(AibieliEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
