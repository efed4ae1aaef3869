/*
 * Links HuiXiongEntity to constant animation and geometry resources and to a texture resource
 * derived from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuiXiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuiXiongModel extends GeoModel<HuiXiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuiXiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hui_xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuiXiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hui_xiong.geo.json");
	}

	/**
	 * getTexture() is read on every call, so "ad" resolves to veldenia:textures/entities/ad.png;
	 * parse throws on characters a path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(HuiXiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
