/*
 * Resolves DianYuanEntity's GeckoLib resources. The animation and geometry are fixed dian_yuan
 * JSON files, and the texture file is named per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DianYuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DianYuanModel extends GeoModel<DianYuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(DianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dian_yuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dian_yuan.geo.json");
	}

	/**
	 * Places getTexture between textures/entities/ and .png; "n" yields
	 * veldenia:textures/entities/n.png.
	 */
	@Override
	public ResourceLocation getTextureResource(DianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
