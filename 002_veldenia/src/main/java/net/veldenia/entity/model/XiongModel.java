/*
 * Supplies XiongEntity's GeoModel resources: a xiong animation and geometry shared by every
 * instance, and a per-instance texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiongModel extends GeoModel<XiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiong.geo.json");
	}

	/**
	 * Only the texture reads the entity, and getTexture() must return a valid lowercase path or
	 * parse throws.
	 */
	@Override
	public ResourceLocation getTextureResource(XiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
