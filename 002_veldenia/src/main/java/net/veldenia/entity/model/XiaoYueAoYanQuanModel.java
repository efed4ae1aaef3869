/*
 * Supplies GeoModel with XiaoYueAoYanQuanEntity's xiao_yue_ao_yan_quan animation and geometry
 * files and a per-instance texture, each parsed from a veldenia-namespaced string.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYueAoYanQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYueAoYanQuanModel extends GeoModel<XiaoYueAoYanQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYueAoYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_yue_ao_yan_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYueAoYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_yue_ao_yan_quan.geo.json");
	}

	/**
	 * If getTexture() gives "c", parse builds veldenia:textures/entities/c.png. A name with
	 * characters outside the resource path set makes it throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYueAoYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
