/*
 * Maps ChoupifeichongguEntity onto its GeckoLib animation, geometry and texture files in the
 * veldenia namespace. Only the texture path changes between instances.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ChoupifeichongguEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChoupifeichongguModel extends GeoModel<ChoupifeichongguEntity> {
	@Override
	public ResourceLocation getAnimationResource(ChoupifeichongguEntity entity) {
		return ResourceLocation.parse("veldenia:animations/choupifeichonggu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChoupifeichongguEntity entity) {
		return ResourceLocation.parse("veldenia:geo/choupifeichonggu.geo.json");
	}

	/**
	 * Builds textures/entities/<name>.png from getTexture. The name must be a valid lowercase
	 * resource path, or ResourceLocation.parse throws.
	 */
	@Override
	public ResourceLocation getTextureResource(ChoupifeichongguEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
