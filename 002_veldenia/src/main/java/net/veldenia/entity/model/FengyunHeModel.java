/*
 * Gives GeckoLib fixed animation and geometry paths for FengyunHeEntity, plus a texture path that
 * is worked out per entity instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.FengyunHeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FengyunHeModel extends GeoModel<FengyunHeEntity> {
	@Override
	public ResourceLocation getAnimationResource(FengyunHeEntity entity) {
		return ResourceLocation.parse("veldenia:animations/fengyun_he.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FengyunHeEntity entity) {
		return ResourceLocation.parse("veldenia:geo/fengyun_he.geo.json");
	}

	/**
	 * The entity's texture name fills the path stem: "j" resolves to
	 * veldenia:textures/entities/j.png, and parse throws if the name holds characters a path
	 * forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(FengyunHeEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
