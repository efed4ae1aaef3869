/*
 * Links HengchonggushitiEntity to its unchanging animation and geometry JSON, and to a texture
 * whose file name each instance provides.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HengchonggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HengchonggushitiModel extends GeoModel<HengchonggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(HengchonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hengchonggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HengchonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hengchonggushiti.geo.json");
	}

	/**
	 * The entity's getTexture() value fills the stem, so "v" gives
	 * veldenia:textures/entities/v.png; parse throws on names that are not path-safe.
	 */
	@Override
	public ResourceLocation getTextureResource(HengchonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
