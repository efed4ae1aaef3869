/*
 * Maps Dianyuan9Entity to constant dianyuan_9 animation and geometry files, and to a texture
 * chosen by the entity's getTexture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Dianyuan9Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dianyuan9Model extends GeoModel<Dianyuan9Entity> {
	@Override
	public ResourceLocation getAnimationResource(Dianyuan9Entity entity) {
		return ResourceLocation.parse("veldenia:animations/dianyuan_9.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dianyuan9Entity entity) {
		return ResourceLocation.parse("veldenia:geo/dianyuan_9.geo.json");
	}

	/**
	 * A getTexture value of "q" resolves to veldenia:textures/entities/q.png, so that PNG must
	 * exist.
	 */
	@Override
	public ResourceLocation getTextureResource(Dianyuan9Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
