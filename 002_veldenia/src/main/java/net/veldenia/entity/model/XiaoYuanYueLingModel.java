/*
 * Resolves the animation, geometry and texture GeoModel loads for XiaoYuanYueLingEntity. The two
 * JSON paths are constant, so changing them affects every instance at once.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYuanYueLingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYuanYueLingModel extends GeoModel<XiaoYuanYueLingEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYuanYueLingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_yuan_yue_ling.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYuanYueLingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_yuan_yue_ling.geo.json");
	}

	/**
	 * The texture follows getTexture() on each call and is placed under textures/entities/ with a
	 * .png suffix.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYuanYueLingEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
