/*
 * Gives GeckoLib the du_shi_fang_dian_yuan animation and geometry JSON for
 * DuShiFangDianYuanEntity. Each camel-case word becomes an underscored segment, and the texture
 * path is built from the instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DuShiFangDianYuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DuShiFangDianYuanModel extends GeoModel<DuShiFangDianYuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(DuShiFangDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/du_shi_fang_dian_yuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DuShiFangDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/du_shi_fang_dian_yuan.geo.json");
	}

	/**
	 * getTexture is read on every call, so a name "v" yields veldenia:textures/entities/v.png for
	 * that instance.
	 */
	@Override
	public ResourceLocation getTextureResource(DuShiFangDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
