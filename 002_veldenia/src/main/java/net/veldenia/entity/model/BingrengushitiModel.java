/*
 * Maps BingrengushitiEntity to its GeckoLib assets. Animation and geo JSON paths never change, and
 * the texture file follows the entity's own getTexture value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingrengushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingrengushitiModel extends GeoModel<BingrengushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(BingrengushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bingrengushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingrengushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bingrengushiti.geo.json");
	}

	/**
	 * ResourceLocation.parse rejects characters outside the allowed lowercase path set, so
	 * getTexture must return a name that keeps to those characters.
	 */
	@Override
	public ResourceLocation getTextureResource(BingrengushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
