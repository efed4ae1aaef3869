/*
 * Supplies GeckoLib assets for Chushiyijijieshao4Entity. The resource files are spelled
 * chushiyijijieshao_4, so renaming them must keep that underscore, and the texture name comes from
 * the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Chushiyijijieshao4Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chushiyijijieshao4Model extends GeoModel<Chushiyijijieshao4Entity> {
	@Override
	public ResourceLocation getAnimationResource(Chushiyijijieshao4Entity entity) {
		return ResourceLocation.parse("veldenia:animations/chushiyijijieshao_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chushiyijijieshao4Entity entity) {
		return ResourceLocation.parse("veldenia:geo/chushiyijijieshao_4.geo.json");
	}

	/**
	 * The texture path is rebuilt on each call from getTexture, and parse throws if the name holds
	 * characters invalid in a resource path.
	 */
	@Override
	public ResourceLocation getTextureResource(Chushiyijijieshao4Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
