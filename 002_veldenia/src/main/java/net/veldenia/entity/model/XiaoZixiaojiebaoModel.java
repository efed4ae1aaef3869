/*
 * Tells GeoModel where XiaoZixiaojiebaoEntity's assets are: fixed xiao_zixiaojiebao animation and
 * geometry JSON, and a texture whose file name the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoZixiaojiebaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoZixiaojiebaoModel extends GeoModel<XiaoZixiaojiebaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoZixiaojiebaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_zixiaojiebao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoZixiaojiebaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_zixiaojiebao.geo.json");
	}

	/**
	 * Only this method consults the entity; the reported name gets the textures/entities/ prefix
	 * and the .png extension.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoZixiaojiebaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
