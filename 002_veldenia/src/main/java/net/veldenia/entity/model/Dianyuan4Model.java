/*
 * Supplies Dianyuan4Entity with constant dianyuan_4 animation and geo JSON, with an underscore
 * before the digit. It also supplies a texture path taken from the instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Dianyuan4Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dianyuan4Model extends GeoModel<Dianyuan4Entity> {
	@Override
	public ResourceLocation getAnimationResource(Dianyuan4Entity entity) {
		return ResourceLocation.parse("veldenia:animations/dianyuan_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dianyuan4Entity entity) {
		return ResourceLocation.parse("veldenia:geo/dianyuan_4.geo.json");
	}

	/**
	 * The texture name must be valid in a resource path, or ResourceLocation.parse throws when
	 * this path is built.
	 */
	@Override
	public ResourceLocation getTextureResource(Dianyuan4Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
