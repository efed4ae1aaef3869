/*
 * Points GeckoLib at BeiyuannanguxiuEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BeiyuannanguxiuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BeiyuannanguxiuModel extends GeoModel<BeiyuannanguxiuEntity> {
	@Override
	public ResourceLocation getAnimationResource(BeiyuannanguxiuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/beiyuannanguxiu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BeiyuannanguxiuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/beiyuannanguxiu.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BeiyuannanguxiuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
