/*
 * Resolves XuYingMaEntity's GeoModel resources: constant xu_ying_ma animation and geometry files
 * shared across instances, plus a texture chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuYingMaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuYingMaModel extends GeoModel<XuYingMaEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuYingMaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xu_ying_ma.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuYingMaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xu_ying_ma.geo.json");
	}

	/**
	 * If getTexture() returns "r", the location is veldenia:textures/entities/r.png, which is
	 * rebuilt on every call.
	 */
	@Override
	public ResourceLocation getTextureResource(XuYingMaEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
