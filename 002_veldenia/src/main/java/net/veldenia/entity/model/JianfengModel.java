/*
 * Maps JianfengEntity to constant animation and geometry resources and to a texture named per
 * instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JianfengEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JianfengModel extends GeoModel<JianfengEntity> {
	@Override
	public ResourceLocation getAnimationResource(JianfengEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jianfeng.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JianfengEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jianfeng.geo.json");
	}

	/**
	 * getTexture() supplies the stem, so "aj" gives veldenia:textures/entities/aj.png; names that
	 * are not path-safe make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(JianfengEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
