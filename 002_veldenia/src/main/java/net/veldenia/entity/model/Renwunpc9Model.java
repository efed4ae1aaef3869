/*
 * Resolves Renwunpc9Entity's GeckoLib resources, with fixed animation and geometry files and a
 * texture chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc9Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc9Model extends GeoModel<Renwunpc9Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc9Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_9.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc9Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_9.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc9Entity entity) {
		// Rebuilt per call, so a getTexture() value "x" gives veldenia:textures/entities/x.png and
		// null gives "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
