/*
 * Supplies GongBingYiEntity with a constant animation file, a constant geometry file and a texture
 * that each instance chooses through getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.GongBingYiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GongBingYiModel extends GeoModel<GongBingYiEntity> {
	@Override
	public ResourceLocation getAnimationResource(GongBingYiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/gong_bing_yi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GongBingYiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/gong_bing_yi.geo.json");
	}

	/**
	 * A texture name "n" resolves to veldenia:textures/entities/n.png; the name must be lowercase
	 * and path-safe, or parse throws.
	 */
	@Override
	public ResourceLocation getTextureResource(GongBingYiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
