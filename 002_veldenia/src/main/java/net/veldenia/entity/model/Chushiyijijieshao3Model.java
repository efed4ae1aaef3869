/*
 * Maps Chushiyijijieshao3Entity to fixed animation and geometry JSON named chushiyijijieshao_3,
 * underscore included, in the veldenia namespace. It also maps the entity to a per-instance
 * texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Chushiyijijieshao3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chushiyijijieshao3Model extends GeoModel<Chushiyijijieshao3Entity> {
	@Override
	public ResourceLocation getAnimationResource(Chushiyijijieshao3Entity entity) {
		return ResourceLocation.parse("veldenia:animations/chushiyijijieshao_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chushiyijijieshao3Entity entity) {
		return ResourceLocation.parse("veldenia:geo/chushiyijijieshao_3.geo.json");
	}

	/**
	 * getTexture supplies only the bare file name; the directory and the .png extension are added
	 * here.
	 */
	@Override
	public ResourceLocation getTextureResource(Chushiyijijieshao3Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
