/*
 * Returns the three resource locations GeoModel needs for XiaoXiongShaBaiHuEntity. The animation
 * and geometry methods disregard their argument, while the texture method builds its path from the
 * entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoXiongShaBaiHuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoXiongShaBaiHuModel extends GeoModel<XiaoXiongShaBaiHuEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoXiongShaBaiHuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_xiong_sha_bai_hu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoXiongShaBaiHuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_xiong_sha_bai_hu.geo.json");
	}

	/**
	 * If getTexture() yields "k", this produces veldenia:textures/entities/k.png, without caching
	 * the result.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoXiongShaBaiHuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
