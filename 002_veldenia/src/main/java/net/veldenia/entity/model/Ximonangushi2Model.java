/*
 * Resolves Ximonangushi2Entity's GeoModel resources. The asset files use ximonangushi_2, with an
 * underscore that the class name lacks, so a rename has to keep both in step.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Ximonangushi2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Ximonangushi2Model extends GeoModel<Ximonangushi2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Ximonangushi2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ximonangushi_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Ximonangushi2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ximonangushi_2.geo.json");
	}

	/**
	 * The texture name from getTexture() goes under textures/entities/ with a .png suffix.
	 */
	@Override
	public ResourceLocation getTextureResource(Ximonangushi2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
