/*
 * Maps Renwunpc25Entity to its GeckoLib files: fixed animation and geometry JSON under veldenia
 * and a per-entity texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc25Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc25Model extends GeoModel<Renwunpc25Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc25Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_25.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc25Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_25.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc25Entity entity) {
		// getTexture() is read each call, so "x" resolves to veldenia:textures/entities/x.png and
		// a new value swaps the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
