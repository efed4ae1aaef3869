/*
 * Gives GeckoLib the animation and geometry for Donghainangushi2Entity. The file names are spelled
 * donghainangushi_2 with an underscore, and the texture comes from each instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Donghainangushi2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Donghainangushi2Model extends GeoModel<Donghainangushi2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Donghainangushi2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/donghainangushi_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Donghainangushi2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/donghainangushi_2.geo.json");
	}

	/**
	 * The texture name is re-read on every call and must be a valid lowercase path segment for
	 * ResourceLocation.parse.
	 */
	@Override
	public ResourceLocation getTextureResource(Donghainangushi2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
