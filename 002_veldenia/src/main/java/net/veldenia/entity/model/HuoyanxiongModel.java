/*
 * Points GeckoLib at the unchanging animation and geometry JSON for HuoyanxiongEntity and at a
 * texture that can vary per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuoyanxiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuoyanxiongModel extends GeoModel<HuoyanxiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuoyanxiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/huoyanxiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuoyanxiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/huoyanxiong.geo.json");
	}

	/**
	 * The path is built from getTexture(), so "ag" gives veldenia:textures/entities/ag.png; the
	 * .png suffix is added here, not by the entity.
	 */
	@Override
	public ResourceLocation getTextureResource(HuoyanxiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
