/*
 * Names the animation, geometry and texture files GeoModel loads for XiaoShanMaiDiYanQuanEntity.
 * The first two are hard-coded, so renaming an asset file means editing the matching string here.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoShanMaiDiYanQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoShanMaiDiYanQuanModel extends GeoModel<XiaoShanMaiDiYanQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoShanMaiDiYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_shan_mai_di_yan_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoShanMaiDiYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_shan_mai_di_yan_quan.geo.json");
	}

	/**
	 * The texture varies per instance through getTexture(), whose result is placed inside
	 * textures/entities/ with a .png suffix.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoShanMaiDiYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
