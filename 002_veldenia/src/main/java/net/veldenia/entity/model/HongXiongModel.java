/*
 * Gives GeckoLib the constant animation and geometry paths for HongXiongEntity and a texture path
 * that follows the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HongXiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HongXiongModel extends GeoModel<HongXiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(HongXiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hong_xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HongXiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hong_xiong.geo.json");
	}

	/**
	 * A texture name "x" becomes veldenia:textures/entities/x.png; the .png suffix is appended
	 * here and is not part of that name.
	 */
	@Override
	public ResourceLocation getTextureResource(HongXiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
