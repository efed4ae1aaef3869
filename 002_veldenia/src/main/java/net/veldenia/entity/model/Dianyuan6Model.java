/*
 * Gives GeckoLib fixed dianyuan_6 animation and geo resources for Dianyuan6Entity. Its texture
 * location is computed from each instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Dianyuan6Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dianyuan6Model extends GeoModel<Dianyuan6Entity> {
	@Override
	public ResourceLocation getAnimationResource(Dianyuan6Entity entity) {
		return ResourceLocation.parse("veldenia:animations/dianyuan_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dianyuan6Entity entity) {
		return ResourceLocation.parse("veldenia:geo/dianyuan_6.geo.json");
	}

	/**
	 * Each lookup reads getTexture anew, so instances can use different PNGs under
	 * textures/entities.
	 */
	@Override
	public ResourceLocation getTextureResource(Dianyuan6Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
