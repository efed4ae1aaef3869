/*
 * Supplies GeckoLib with Renwunpc7Entity's animation, geometry and texture; the first two are
 * fixed, the texture follows getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc7Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc7Model extends GeoModel<Renwunpc7Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc7Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc7Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_7.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc7Entity entity) {
		// Read on every call, so "x" resolves to veldenia:textures/entities/x.png and an updated
		// value swaps the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
