/*
 * Provides XiaoLiaoYuanHuoXiongEntity's GeoModel resource locations: constant animation and
 * geometry paths that ignore the entity argument, and a texture path assembled from the entity's
 * own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoLiaoYuanHuoXiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoLiaoYuanHuoXiongModel extends GeoModel<XiaoLiaoYuanHuoXiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoLiaoYuanHuoXiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_liao_yuan_huo_xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoLiaoYuanHuoXiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_liao_yuan_huo_xiong.geo.json");
	}

	/**
	 * The name from getTexture() is placed between the textures/entities/ folder and the .png
	 * extension.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoLiaoYuanHuoXiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
