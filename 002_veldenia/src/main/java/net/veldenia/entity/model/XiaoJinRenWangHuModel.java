/*
 * Resolves the animation, geometry and texture resources GeoModel needs for
 * XiaoJinRenWangHuEntity, all in the veldenia namespace. Only the texture lookup reads anything
 * from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoJinRenWangHuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoJinRenWangHuModel extends GeoModel<XiaoJinRenWangHuEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoJinRenWangHuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_jin_ren_wang_hu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoJinRenWangHuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_jin_ren_wang_hu.geo.json");
	}

	/**
	 * If getTexture() returns "t", the result is veldenia:textures/entities/t.png, so each
	 * instance can show its own texture.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoJinRenWangHuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
