/*
 * Gives GeckoLib the dian_xiong animation and geo files for DianXiongEntity, and a texture path
 * built from each entity instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DianXiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DianXiongModel extends GeoModel<DianXiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(DianXiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dian_xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DianXiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dian_xiong.geo.json");
	}

	/**
	 * getTexture is consulted on every call, so the PNG shown follows the instance's current
	 * texture name.
	 */
	@Override
	public ResourceLocation getTextureResource(DianXiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
