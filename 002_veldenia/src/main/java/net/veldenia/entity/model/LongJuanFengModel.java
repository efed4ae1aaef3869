/*
 * Maps this entity to its GeckoLib assets, keeping animation and geometry paths constant and
 * taking the texture file name from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LongJuanFengEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LongJuanFengModel extends GeoModel<LongJuanFengEntity> {
	@Override
	public ResourceLocation getAnimationResource(LongJuanFengEntity entity) {
		return ResourceLocation.parse("veldenia:animations/long_juan_feng.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LongJuanFengEntity entity) {
		return ResourceLocation.parse("veldenia:geo/long_juan_feng.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LongJuanFengEntity entity) {
		// Read per entity, so different instances may use different png files while sharing the
		// same geometry and animations.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
