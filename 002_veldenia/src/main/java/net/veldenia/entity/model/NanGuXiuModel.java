/*
 * Supplies the renderer of NanGuXiuEntity with one fixed animation file, one fixed geometry file
 * and a texture whose name each entity provides.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.NanGuXiuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NanGuXiuModel extends GeoModel<NanGuXiuEntity> {
	@Override
	public ResourceLocation getAnimationResource(NanGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/nan_gu_xiu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NanGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/nan_gu_xiu.geo.json");
	}

	/**
	 * Prefixes textures/entities/ and appends .png to getTexture(), so abc resolves to
	 * veldenia:textures/entities/abc.png; parse fails on uppercase or other disallowed characters.
	 */
	@Override
	public ResourceLocation getTextureResource(NanGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
