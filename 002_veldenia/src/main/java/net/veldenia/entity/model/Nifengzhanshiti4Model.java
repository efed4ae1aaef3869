/*
 * Provides Nifengzhanshiti4Entity's GeckoLib resources, with constant geometry and animation
 * locations under veldenia and a texture location recomputed from the entity on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Nifengzhanshiti4Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Nifengzhanshiti4Model extends GeoModel<Nifengzhanshiti4Entity> {
	@Override
	public ResourceLocation getAnimationResource(Nifengzhanshiti4Entity entity) {
		return ResourceLocation.parse("veldenia:animations/nifengzhanshiti_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Nifengzhanshiti4Entity entity) {
		return ResourceLocation.parse("veldenia:geo/nifengzhanshiti_4.geo.json");
	}

	/**
	 * The name from getTexture() is wrapped as textures/entities/<name>.png, e.g. abc becomes
	 * veldenia:textures/entities/abc.png; parse rejects characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(Nifengzhanshiti4Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
