/*
 * Points GeckoLib at BaiqichuanyunhetexiaoEntity's fixed animation and geometry files and at a
 * texture chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaiqichuanyunhetexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaiqichuanyunhetexiaoModel extends GeoModel<BaiqichuanyunhetexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(BaiqichuanyunhetexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/baiqichuanyunhetexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaiqichuanyunhetexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/baiqichuanyunhetexiao.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaiqichuanyunhetexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
