/*
 * Gives GeckoLib the geometry, animation and texture of MingsishajietexiaoEntity: the first two
 * are fixed files in the veldenia namespace, while the texture is chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.MingsishajietexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MingsishajietexiaoModel extends GeoModel<MingsishajietexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(MingsishajietexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/mingsishajietexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MingsishajietexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/mingsishajietexiao.geo.json");
	}

	/**
	 * A getTexture() value of abc yields veldenia:textures/entities/abc.png; uppercase or other
	 * characters a resource path forbids make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(MingsishajietexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
