/*
 * Maps DalongjuanfengEntity onto constant dalongjuanfeng animation and geo JSON in the veldenia
 * namespace. It also maps the entity onto a per-instance texture file.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DalongjuanfengEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DalongjuanfengModel extends GeoModel<DalongjuanfengEntity> {
	@Override
	public ResourceLocation getAnimationResource(DalongjuanfengEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dalongjuanfeng.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DalongjuanfengEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dalongjuanfeng.geo.json");
	}

	/**
	 * The texture file name is whatever getTexture returns, and it must be a lowercase-valid path
	 * segment for ResourceLocation.parse to accept it.
	 */
	@Override
	public ResourceLocation getTextureResource(DalongjuanfengEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
