/*
 * Maps Renwunpc6Entity to its GeckoLib files, with constant animation and geometry JSON and a
 * texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc6Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc6Model extends GeoModel<Renwunpc6Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc6Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc6Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc6Entity entity) {
		// Built fresh each call, so "x" becomes veldenia:textures/entities/x.png and a null value
		// becomes "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
