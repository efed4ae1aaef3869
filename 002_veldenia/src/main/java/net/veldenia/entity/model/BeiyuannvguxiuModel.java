/*
 * Points GeckoLib at BeiyuannvguxiuEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BeiyuannvguxiuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BeiyuannvguxiuModel extends GeoModel<BeiyuannvguxiuEntity> {
	@Override
	public ResourceLocation getAnimationResource(BeiyuannvguxiuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/beiyuannvguxiu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BeiyuannvguxiuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/beiyuannvguxiu.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BeiyuannvguxiuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
