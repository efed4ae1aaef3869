/*
 * Supplies GeckoLib with Renwunpc19Entity's animation, geometry and texture; only the texture
 * varies, following getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc19Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc19Model extends GeoModel<Renwunpc19Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc19Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_19.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc19Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_19.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc19Entity entity) {
		// The stem is read on every call, so "x" becomes veldenia:textures/entities/x.png and
		// updating the value swaps the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
