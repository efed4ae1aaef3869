/*
 * Resolves the danqiaohuolugushiti animation and geometry JSON for DanqiaohuolugushitiEntity. It
 * builds a texture location from the entity's own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DanqiaohuolugushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DanqiaohuolugushitiModel extends GeoModel<DanqiaohuolugushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(DanqiaohuolugushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/danqiaohuolugushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DanqiaohuolugushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/danqiaohuolugushiti.geo.json");
	}

	/**
	 * Because the name is read on each call, different instances of this entity can render with
	 * different PNGs from textures/entities.
	 */
	@Override
	public ResourceLocation getTextureResource(DanqiaohuolugushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
