/*
 * Maps XuYingNiuEntity to the xu_ying_niu animation and geometry JSON, the same for all instances,
 * and to a texture that each entity reports through getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuYingNiuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuYingNiuModel extends GeoModel<XuYingNiuEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuYingNiuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xu_ying_niu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuYingNiuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xu_ying_niu.geo.json");
	}

	/**
	 * The reported name is wrapped in textures/entities/ and .png before parsing.
	 */
	@Override
	public ResourceLocation getTextureResource(XuYingNiuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
