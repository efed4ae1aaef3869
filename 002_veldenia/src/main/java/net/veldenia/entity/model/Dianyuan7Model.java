/*
 * Resolves Dianyuan7Entity's animation and geometry to the dianyuan_7 JSON files, keeping the
 * underscore before the digit. The texture PNG is picked by the instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Dianyuan7Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dianyuan7Model extends GeoModel<Dianyuan7Entity> {
	@Override
	public ResourceLocation getAnimationResource(Dianyuan7Entity entity) {
		return ResourceLocation.parse("veldenia:animations/dianyuan_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dianyuan7Entity entity) {
		return ResourceLocation.parse("veldenia:geo/dianyuan_7.geo.json");
	}

	/**
	 * Appends .png to the getTexture value under textures/entities; "p" yields
	 * veldenia:textures/entities/p.png.
	 */
	@Override
	public ResourceLocation getTextureResource(Dianyuan7Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
