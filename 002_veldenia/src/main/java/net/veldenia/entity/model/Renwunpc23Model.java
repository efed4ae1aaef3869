/*
 * Tells GeckoLib which files draw Renwunpc23Entity: fixed animation and geometry paths and a
 * texture taken from the entity's getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc23Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc23Model extends GeoModel<Renwunpc23Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc23Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_23.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc23Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_23.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc23Entity entity) {
		// The stem is read per call, so "x" maps to veldenia:textures/entities/x.png and changing
		// it switches the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
