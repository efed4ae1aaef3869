/*
 * Maps Renwunpc12Entity to its GeckoLib files: fixed animation and geometry JSON under veldenia,
 * and a texture picked by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc12Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc12Model extends GeoModel<Renwunpc12Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc12Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_12.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc12Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_12.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc12Entity entity) {
		// The stem from getTexture() is read per call: "x" gives veldenia:textures/entities/x.png,
		// so changing it swaps the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
