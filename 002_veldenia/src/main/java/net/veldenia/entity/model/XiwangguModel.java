/*
 * Returns XiwangguEntity's GeoModel resources: fixed xiwanggu animation and geometry paths that
 * ignore the argument, and a texture path derived from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiwangguEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiwangguModel extends GeoModel<XiwangguEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiwangguEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiwanggu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiwangguEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiwanggu.geo.json");
	}

	/**
	 * If getTexture() gives "w", the result is veldenia:textures/entities/w.png.
	 */
	@Override
	public ResourceLocation getTextureResource(XiwangguEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
