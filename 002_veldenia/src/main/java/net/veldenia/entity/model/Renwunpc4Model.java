/*
 * Resolves the GeckoLib resources of Renwunpc4Entity: fixed animation and geometry files plus a
 * texture the entity chooses.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc4Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc4Model extends GeoModel<Renwunpc4Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc4Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc4Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc4Entity entity) {
		// The stem is re-read on each call: "x" gives veldenia:textures/entities/x.png, so
		// changing it changes the drawn texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
