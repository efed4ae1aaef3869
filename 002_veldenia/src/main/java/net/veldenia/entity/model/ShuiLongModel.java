/*
 * Locates ShuiLongEntity's animation, geometry and per-entity texture for GeckoLib rendering.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShuiLongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShuiLongModel extends GeoModel<ShuiLongEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShuiLongEntity entity) {
		// Fixed animation file shared by all ShuiLongEntity instances; Shuilong2Model uses a
		// separate "shuilong_2" set.
		return ResourceLocation.parse("veldenia:animations/shui_long.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShuiLongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shui_long.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShuiLongEntity entity) {
		// Texture name "e" maps to "veldenia:textures/entities/e.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
