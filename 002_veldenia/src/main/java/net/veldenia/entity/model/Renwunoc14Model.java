/*
 * Supplies GeckoLib with Renwunoc14Entity's animation, geometry and texture; only the texture
 * varies, following the entity's getTexture() value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunoc14Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunoc14Model extends GeoModel<Renwunoc14Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunoc14Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunoc_14.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunoc14Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunoc_14.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunoc14Entity entity) {
		// Read anew per call, so "x" becomes veldenia:textures/entities/x.png; a null from
		// getTexture() yields the literal file name "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
