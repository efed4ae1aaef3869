/*
 * Resolves ChuanyuqingbaoEntity's GeckoLib assets. The chuanyuqingbao animation and geo JSON are
 * constant, and the texture path comes from each instance's getTexture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ChuanyuqingbaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChuanyuqingbaoModel extends GeoModel<ChuanyuqingbaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(ChuanyuqingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/chuanyuqingbao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChuanyuqingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/chuanyuqingbao.geo.json");
	}

	/**
	 * Texture names are inserted unchanged between textures/entities/ and .png. For example, "g"
	 * yields veldenia:textures/entities/g.png.
	 */
	@Override
	public ResourceLocation getTextureResource(ChuanyuqingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
