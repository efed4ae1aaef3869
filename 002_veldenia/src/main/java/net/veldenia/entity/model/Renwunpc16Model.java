/*
 * Resolves Renwunpc16Entity's GeckoLib resources: constant animation and geometry files, plus a
 * texture whose name the entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc16Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc16Model extends GeoModel<Renwunpc16Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc16Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_16.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc16Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_16.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc16Entity entity) {
		// Each call re-reads getTexture(), so "x" maps to veldenia:textures/entities/x.png and a
		// changed value switches the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
