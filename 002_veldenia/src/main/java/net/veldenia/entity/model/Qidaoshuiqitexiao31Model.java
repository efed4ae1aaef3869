/*
 * Answers GeckoLib's asset lookups for Qidaoshuiqitexiao31Entity, returning constant animation and
 * geometry locations and a texture location derived from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoshuiqitexiao31Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoshuiqitexiao31Model extends GeoModel<Qidaoshuiqitexiao31Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoshuiqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoshuiqitexiao_31.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoshuiqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoshuiqitexiao_31.geo.json");
	}

	/**
	 * getTexture() fills textures/entities/<name>.png, e.g. abc gives
	 * veldenia:textures/entities/abc.png; uppercase or other disallowed characters make parse
	 * throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoshuiqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
