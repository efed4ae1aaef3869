/*
 * Returns GeoModel resource locations for XiaoZiyaojiexingbaoEntity. The animation and geometry
 * methods ignore their argument and always parse the same xiao_ziyaojiexingbao paths.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoZiyaojiexingbaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoZiyaojiexingbaoModel extends GeoModel<XiaoZiyaojiexingbaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoZiyaojiexingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_ziyaojiexingbao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoZiyaojiexingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_ziyaojiexingbao.geo.json");
	}

	/**
	 * The texture is chosen per instance: a getTexture() result of "d" yields
	 * veldenia:textures/entities/d.png, which is parsed again on every call.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoZiyaojiexingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
