/*
 * Gives GeckoLib the resources for this entity: a fixed animation file, a fixed geometry file, and
 * a texture location assembled from the name the entity supplies on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LiupaitingzichuanchengzhiguangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LiupaitingzichuanchengzhiguangModel extends GeoModel<LiupaitingzichuanchengzhiguangEntity> {
	@Override
	public ResourceLocation getAnimationResource(LiupaitingzichuanchengzhiguangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/liupaitingzichuanchengzhiguang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LiupaitingzichuanchengzhiguangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/liupaitingzichuanchengzhiguang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LiupaitingzichuanchengzhiguangEntity entity) {
		// Because the stem is inserted into a parsed path, it must use only characters a resource
		// path accepts; a name of "m" gives veldenia:textures/entities/m.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
