/*
 * Supplies the GeckoLib resources for HeiShiGuShiTiEntity: animation and geometry at fixed paths,
 * and a texture at a path taken from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HeiShiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HeiShiGuShiTiModel extends GeoModel<HeiShiGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(HeiShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hei_shi_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HeiShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hei_shi_gu_shi_ti.geo.json");
	}

	/**
	 * The path is assembled from getTexture(), so "t" yields veldenia:textures/entities/t.png;
	 * characters illegal in a resource path make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(HeiShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
