/*
 * Points GeckoLib at BingJiaoShaEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingJiaoShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingJiaoShaModel extends GeoModel<BingJiaoShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(BingJiaoShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bing_jiao_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingJiaoShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bing_jiao_sha.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BingJiaoShaEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
