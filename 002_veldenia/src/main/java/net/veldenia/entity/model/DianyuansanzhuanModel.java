/*
 * Resolves DianyuansanzhuanEntity's GeckoLib resources. The animation and geo are fixed
 * dianyuansanzhuan JSON files, and the texture follows the instance's getTexture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DianyuansanzhuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DianyuansanzhuanModel extends GeoModel<DianyuansanzhuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(DianyuansanzhuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dianyuansanzhuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DianyuansanzhuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dianyuansanzhuan.geo.json");
	}

	/**
	 * For "r", this yields veldenia:textures/entities/r.png; a name with invalid path characters
	 * makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(DianyuansanzhuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
