/*
 * Supplies GeoModel with fixed ximonangushi animation and geometry locations for every
 * XimonangushiEntity, and with a texture location built per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XimonangushiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XimonangushiModel extends GeoModel<XimonangushiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XimonangushiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/ximonangushi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XimonangushiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/ximonangushi.geo.json");
	}

	/**
	 * If getTexture() returns "f", this gives veldenia:textures/entities/f.png; parse throws on
	 * uppercase letters or spaces in that name.
	 */
	@Override
	public ResourceLocation getTextureResource(XimonangushiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
