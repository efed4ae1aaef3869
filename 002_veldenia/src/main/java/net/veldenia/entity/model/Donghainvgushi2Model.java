/*
 * Supplies Donghainvgushi2Entity with constant donghainvgushi_2 animation and geometry JSON,
 * keeping the underscore before the digit. It also supplies a texture path chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Donghainvgushi2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Donghainvgushi2Model extends GeoModel<Donghainvgushi2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Donghainvgushi2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/donghainvgushi_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Donghainvgushi2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/donghainvgushi_2.geo.json");
	}

	/**
	 * Places the entity's texture name between textures/entities/ and .png in the veldenia
	 * namespace.
	 */
	@Override
	public ResourceLocation getTextureResource(Donghainvgushi2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
