/*
 * Names the GeckoLib assets used to draw this entity: constant animation and geometry files, and a
 * texture location built per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LieGangFengYingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LieGangFengYingModel extends GeoModel<LieGangFengYingEntity> {
	@Override
	public ResourceLocation getAnimationResource(LieGangFengYingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/lie_gang_feng_ying.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LieGangFengYingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/lie_gang_feng_ying.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LieGangFengYingEntity entity) {
		// The returned stem must be a legal resource path segment, since the combined string is
		// parsed and fails on illegal characters.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
