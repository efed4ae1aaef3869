/*
 * Gives GeoModel the resource locations for XiaoYanXuQuanEntity. Animation and geometry are
 * constant, so two instances of this entity can differ only in texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYanXuQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYanXuQuanModel extends GeoModel<XiaoYanXuQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYanXuQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_yan_xu_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYanXuQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_yan_xu_quan.geo.json");
	}

	/**
	 * The folder prefix and .png suffix are added here, so getTexture() supplies only the file
	 * name.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYanXuQuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
