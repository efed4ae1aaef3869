/*
 * Resolves the GeckoLib resources of Renwunpc21Entity: fixed animation and geometry files and a
 * texture looked up from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc21Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc21Model extends GeoModel<Renwunpc21Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc21Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_21.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc21Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_21.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc21Entity entity) {
		// Built fresh on each call, so "x" maps to veldenia:textures/entities/x.png and a null
		// from getTexture() maps to "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
