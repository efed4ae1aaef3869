/*
 * Resolves GeckoLib resources for BingjigushitiEntity. The animation and geometry come from fixed
 * bingjigushiti JSON files in the veldenia namespace, and the texture comes from a per-instance
 * name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingjigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingjigushitiModel extends GeoModel<BingjigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(BingjigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bingjigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingjigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bingjigushiti.geo.json");
	}

	/**
	 * The texture name is read from the entity on every call, so instances of one type can show
	 * different PNGs under textures/entities.
	 */
	@Override
	public ResourceLocation getTextureResource(BingjigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
