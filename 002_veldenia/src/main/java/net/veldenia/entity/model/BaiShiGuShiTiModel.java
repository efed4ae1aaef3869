/*
 * Points GeckoLib at BaiShiGuShiTiEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaiShiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaiShiGuShiTiModel extends GeoModel<BaiShiGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(BaiShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bai_shi_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaiShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bai_shi_gu_shi_ti.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaiShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
