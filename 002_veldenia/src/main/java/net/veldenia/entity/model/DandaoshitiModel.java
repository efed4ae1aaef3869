/*
 * Supplies DandaoshitiEntity's GeckoLib resources. The animation and geometry are the fixed
 * dandaoshiti JSON files, and the texture is looked up per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DandaoshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DandaoshitiModel extends GeoModel<DandaoshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(DandaoshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dandaoshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DandaoshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dandaoshiti.geo.json");
	}

	/**
	 * For a getTexture value of "k", this resolves to veldenia:textures/entities/k.png.
	 */
	@Override
	public ResourceLocation getTextureResource(DandaoshitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
