/*
 * Points GeckoLib at BaiGuCheLunEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaiGuCheLunEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaiGuCheLunModel extends GeoModel<BaiGuCheLunEntity> {
	@Override
	public ResourceLocation getAnimationResource(BaiGuCheLunEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bai_gu_che_lun.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaiGuCheLunEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bai_gu_che_lun.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaiGuCheLunEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
