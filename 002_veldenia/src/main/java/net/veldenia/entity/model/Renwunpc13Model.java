/*
 * Supplies GeckoLib with Renwunpc13Entity's rendering resources; animation and geometry paths
 * never change, the texture comes from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc13Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc13Model extends GeoModel<Renwunpc13Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc13Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_13.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc13Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_13.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc13Entity entity) {
		// A value "x" from getTexture() becomes veldenia:textures/entities/x.png; characters
		// invalid in resource paths make parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
