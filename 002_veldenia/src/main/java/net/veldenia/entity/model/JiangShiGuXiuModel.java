/*
 * Links JiangShiGuXiuEntity to one animation file and one geometry file shared by all instances,
 * and to a texture chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JiangShiGuXiuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JiangShiGuXiuModel extends GeoModel<JiangShiGuXiuEntity> {
	@Override
	public ResourceLocation getAnimationResource(JiangShiGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jiang_shi_gu_xiu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JiangShiGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jiang_shi_gu_xiu.geo.json");
	}

	/**
	 * The entity's texture name fills the path, so "al" yields veldenia:textures/entities/al.png;
	 * the .png suffix is appended here.
	 */
	@Override
	public ResourceLocation getTextureResource(JiangShiGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
