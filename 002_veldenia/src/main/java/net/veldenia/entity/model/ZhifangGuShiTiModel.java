/*
 * Maps ZhifangGuShiTiEntity to one shared animation file and one shared geometry file, and to a
 * texture path assembled from each instance's name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZhifangGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZhifangGuShiTiModel extends GeoModel<ZhifangGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZhifangGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/zhifang_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZhifangGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/zhifang_gu_shi_ti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZhifangGuShiTiEntity entity) {
		// The name fills the file stem, so "z" gives veldenia:textures/entities/z.png, and nothing
		// checks that the file exists.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
