/*
 * Supplies FenShouJiXiuJue7Entity with a constant animation file and a constant geometry file,
 * plus a texture that can change per instance through getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.FenShouJiXiuJue7Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FenShouJiXiuJue7Model extends GeoModel<FenShouJiXiuJue7Entity> {
	@Override
	public ResourceLocation getAnimationResource(FenShouJiXiuJue7Entity entity) {
		return ResourceLocation.parse("veldenia:animations/fen_shou_ji_xiu_jue_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FenShouJiXiuJue7Entity entity) {
		return ResourceLocation.parse("veldenia:geo/fen_shou_ji_xiu_jue_7.geo.json");
	}

	/**
	 * Concatenates the entity's texture name into the path, so "f" becomes
	 * veldenia:textures/entities/f.png; the name must already suit a resource path or parse fails.
	 */
	@Override
	public ResourceLocation getTextureResource(FenShouJiXiuJue7Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
