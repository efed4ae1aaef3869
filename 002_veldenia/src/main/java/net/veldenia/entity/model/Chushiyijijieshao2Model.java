/*
 * Gives GeckoLib the resources for Chushiyijijieshao2Entity. The JSON file names use an underscore
 * before the digit, chushiyijijieshao_2, unlike the class name, and the texture is chosen per
 * instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Chushiyijijieshao2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chushiyijijieshao2Model extends GeoModel<Chushiyijijieshao2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Chushiyijijieshao2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/chushiyijijieshao_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chushiyijijieshao2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/chushiyijijieshao_2.geo.json");
	}

	/**
	 * Resolves to veldenia:textures/entities/ plus getTexture plus .png; "h" gives
	 * veldenia:textures/entities/h.png.
	 */
	@Override
	public ResourceLocation getTextureResource(Chushiyijijieshao2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
