/*
 * Gives GeckoLib the animation, geometry and texture for Renwunpc24Entity; only the texture
 * varies, following the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc24Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc24Model extends GeoModel<Renwunpc24Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc24Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_24.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc24Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_24.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc24Entity entity) {
		// Concatenated on every call, so "x" gives veldenia:textures/entities/x.png and a null
		// from getTexture() gives "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
