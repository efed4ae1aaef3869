/*
 * Points GeoModel at the ximonvgushi_2 animation and geometry JSON for Ximonvgushi2Entity, with
 * the digit written after an underscore in the asset names, and at a per-entity texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Ximonvgushi2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Ximonvgushi2Model extends GeoModel<Ximonvgushi2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Ximonvgushi2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ximonvgushi_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Ximonvgushi2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ximonvgushi_2.geo.json");
	}

	/**
	 * The entity's getTexture() name is framed by textures/entities/ and .png.
	 */
	@Override
	public ResourceLocation getTextureResource(Ximonvgushi2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
