/*
 * Maps HuoYiGuShiTiEntity to one fixed animation file and one fixed geometry file, and to a
 * texture whose name comes from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuoYiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuoYiGuShiTiModel extends GeoModel<HuoYiGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuoYiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/huo_yi_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuoYiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/huo_yi_gu_shi_ti.geo.json");
	}

	/**
	 * The stem comes from the entity, so "ae" yields veldenia:textures/entities/ae.png; a null
	 * name would become null.png through string concatenation.
	 */
	@Override
	public ResourceLocation getTextureResource(HuoYiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
