/*
 * Maps XiaoJinFengHuEntity to its GeoModel resources by parsing namespaced strings. Animation and
 * geometry ignore the entity argument and always return the same locations.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoJinFengHuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoJinFengHuModel extends GeoModel<XiaoJinFengHuEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoJinFengHuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_jin_feng_hu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoJinFengHuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_jin_feng_hu.geo.json");
	}

	/**
	 * Wraps getTexture() in the textures/entities/ folder and the .png suffix;
	 * ResourceLocation.parse throws if that name holds uppercase letters or spaces.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoJinFengHuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
