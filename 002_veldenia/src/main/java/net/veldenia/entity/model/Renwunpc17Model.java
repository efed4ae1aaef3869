/*
 * Gives GeckoLib the animation, geometry and texture for Renwunpc17Entity; the first two are fixed
 * paths, the texture is chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc17Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc17Model extends GeoModel<Renwunpc17Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc17Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_17.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc17Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_17.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc17Entity entity) {
		// For "x" from getTexture() this returns veldenia:textures/entities/x.png; upper-case
		// letters or spaces make parse throw instead.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
