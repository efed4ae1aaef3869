/*
 * Tells GeckoLib which files draw Renwunpc8Entity: constant animation and geometry paths plus a
 * texture taken from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc8Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc8Model extends GeoModel<Renwunpc8Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc8Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_8.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc8Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_8.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc8Entity entity) {
		// For "x" this yields veldenia:textures/entities/x.png; upper-case letters or spaces from
		// getTexture() make parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
