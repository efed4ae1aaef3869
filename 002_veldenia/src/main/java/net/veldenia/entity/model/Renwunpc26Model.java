/*
 * Supplies GeckoLib with Renwunpc26Entity's rendering resources; animation and geometry never
 * change, while the entity names its texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc26Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc26Model extends GeoModel<Renwunpc26Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc26Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_26.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc26Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_26.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc26Entity entity) {
		// For "x" this returns veldenia:textures/entities/x.png; upper-case letters or spaces in
		// getTexture() make parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
