/*
 * Maps DonghainvgushiEntity to fixed donghainvgushi animation and geometry files, and to a texture
 * looked up from each instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DonghainvgushiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DonghainvgushiModel extends GeoModel<DonghainvgushiEntity> {
	@Override
	public ResourceLocation getAnimationResource(DonghainvgushiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/donghainvgushi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DonghainvgushiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/donghainvgushi.geo.json");
	}

	/**
	 * For "u", this resolves to veldenia:textures/entities/u.png; parse throws on names with
	 * invalid characters.
	 */
	@Override
	public ResourceLocation getTextureResource(DonghainvgushiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
