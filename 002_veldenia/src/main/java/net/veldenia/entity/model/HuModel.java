/*
 * Maps HuEntity to fixed animation and geometry files and to a texture whose name the entity
 * supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuModel extends GeoModel<HuEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hu.geo.json");
	}

	/**
	 * getTexture() fills the stem, so "y" resolves to veldenia:textures/entities/y.png; illegal
	 * path characters in the name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(HuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
