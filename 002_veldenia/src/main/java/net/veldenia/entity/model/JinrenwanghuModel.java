/*
 * Hands GeckoLib the asset paths for this entity, keeping the animation and geometry files
 * constant and deriving the texture path from whatever name the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JinrenwanghuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JinrenwanghuModel extends GeoModel<JinrenwanghuEntity> {
	@Override
	public ResourceLocation getAnimationResource(JinrenwanghuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jinrenwanghu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JinrenwanghuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jinrenwanghu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JinrenwanghuEntity entity) {
		// Evaluated for each entity being drawn, so changing the name getTexture() returns swaps
		// the skin without touching the model files.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
