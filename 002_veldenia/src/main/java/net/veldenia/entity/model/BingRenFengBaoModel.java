/*
 * Points GeckoLib at BingRenFengBaoEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingRenFengBaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingRenFengBaoModel extends GeoModel<BingRenFengBaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(BingRenFengBaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bing_ren_feng_bao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingRenFengBaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bing_ren_feng_bao.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BingRenFengBaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
