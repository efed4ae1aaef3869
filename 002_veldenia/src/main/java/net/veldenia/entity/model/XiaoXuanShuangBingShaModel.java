/*
 * Resolves GeoModel resources for XiaoXuanShuangBingShaEntity in the veldenia namespace: one fixed
 * animation file, one fixed geometry file, and a texture whose name each entity supplies when
 * asked.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoXuanShuangBingShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoXuanShuangBingShaModel extends GeoModel<XiaoXuanShuangBingShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoXuanShuangBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_xuan_shuang_bing_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoXuanShuangBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_xuan_shuang_bing_sha.geo.json");
	}

	/**
	 * The supplied name is placed between textures/entities/ and .png before parsing.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoXuanShuangBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
