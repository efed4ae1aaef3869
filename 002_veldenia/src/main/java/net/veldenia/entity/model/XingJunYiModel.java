/*
 * Maps XingJunYiEntity to the xing_jun_yi animation and geometry files, the same for every
 * instance, and to a texture resolved from each entity on demand.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XingJunYiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XingJunYiModel extends GeoModel<XingJunYiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XingJunYiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xing_jun_yi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XingJunYiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xing_jun_yi.geo.json");
	}

	/**
	 * Adds textures/entities/ before the getTexture() name and .png after it.
	 */
	@Override
	public ResourceLocation getTextureResource(XingJunYiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
