/*
 * Returns the GeoModel resource locations for XimonvgushiEntity: a constant ximonvgushi animation
 * and geometry, and a texture that the entity chooses.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XimonvgushiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XimonvgushiModel extends GeoModel<XimonvgushiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XimonvgushiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/ximonvgushi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XimonvgushiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/ximonvgushi.geo.json");
	}

	/**
	 * A getTexture() value of "g" maps to veldenia:textures/entities/g.png. Names outside the
	 * valid path characters make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XimonvgushiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
