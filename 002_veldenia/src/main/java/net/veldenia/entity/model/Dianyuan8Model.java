/*
 * Supplies the dianyuan_8 animation and geo JSON for Dianyuan8Entity, plus a per-instance texture
 * path in the veldenia namespace.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Dianyuan8Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dianyuan8Model extends GeoModel<Dianyuan8Entity> {
	@Override
	public ResourceLocation getAnimationResource(Dianyuan8Entity entity) {
		return ResourceLocation.parse("veldenia:animations/dianyuan_8.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dianyuan8Entity entity) {
		return ResourceLocation.parse("veldenia:geo/dianyuan_8.geo.json");
	}

	/**
	 * The texture name goes into the path unchanged and must hold only characters that
	 * ResourceLocation.parse accepts.
	 */
	@Override
	public ResourceLocation getTextureResource(Dianyuan8Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
