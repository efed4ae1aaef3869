/*
 * Gives GeckoLib the three resources for XuanLiuHuJingJieTeXiaoEntity: fixed animation and
 * geometry JSON files under the veldenia namespace, plus a texture path built from whatever name
 * the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuanLiuHuJingJieTeXiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuanLiuHuJingJieTeXiaoModel extends GeoModel<XuanLiuHuJingJieTeXiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuanLiuHuJingJieTeXiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xuan_liu_hu_jing_jie_te_xiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuanLiuHuJingJieTeXiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xuan_liu_hu_jing_jie_te_xiao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XuanLiuHuJingJieTeXiaoEntity entity) {
		// The entity's name becomes the file stem, so "abc" gives
		// veldenia:textures/entities/abc.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
