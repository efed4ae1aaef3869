/*
 * Gives GeckoLib fixed animation and geometry paths for HuolongEntity and a texture path taken
 * from each instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuolongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuolongModel extends GeoModel<HuolongEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuolongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/huolong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuolongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/huolong.geo.json");
	}

	/**
	 * Texture name "af" becomes veldenia:textures/entities/af.png; uppercase letters or spaces in
	 * the name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(HuolongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
