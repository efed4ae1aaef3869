/*
 * Gives GeckoLib the animation, geometry and texture of RongYan2Entity; animation and geometry are
 * fixed, the texture is per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.RongYan2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RongYan2Model extends GeoModel<RongYan2Entity> {
	@Override
	public ResourceLocation getAnimationResource(RongYan2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/rong_yan_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RongYan2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/rong_yan_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RongYan2Entity entity) {
		// getTexture() is re-read each call, so "x" maps to veldenia:textures/entities/x.png and a
		// changed value changes the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
