/*
 * Tells GeckoLib where JiangJunYiEntity's animation and geometry JSON live, which is fixed, and
 * which texture to use, which is read from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JiangJunYiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JiangJunYiModel extends GeoModel<JiangJunYiEntity> {
	@Override
	public ResourceLocation getAnimationResource(JiangJunYiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jiang_jun_yi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JiangJunYiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jiang_jun_yi.geo.json");
	}

	/**
	 * A texture name "ak" becomes veldenia:textures/entities/ak.png; uppercase letters or spaces
	 * in the name cause parse to throw.
	 */
	@Override
	public ResourceLocation getTextureResource(JiangJunYiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
