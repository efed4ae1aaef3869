/*
 * Points GeckoLib at BaiXiangXianSheEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaiXiangXianSheEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaiXiangXianSheModel extends GeoModel<BaiXiangXianSheEntity> {
	@Override
	public ResourceLocation getAnimationResource(BaiXiangXianSheEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bai_xiang_xian_she.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaiXiangXianSheEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bai_xiang_xian_she.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaiXiangXianSheEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
