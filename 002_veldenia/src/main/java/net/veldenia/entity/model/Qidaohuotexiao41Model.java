/*
 * Answers GeckoLib's asset lookups for Qidaohuotexiao41Entity, returning constant animation and
 * geometry files and a per-entity texture location.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaohuotexiao41Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaohuotexiao41Model extends GeoModel<Qidaohuotexiao41Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaohuotexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaohuotexiao_41.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaohuotexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaohuotexiao_41.geo.json");
	}

	/**
	 * getTexture() fills the file stem, so abc resolves to veldenia:textures/entities/abc.png; a
	 * name a resource path cannot hold makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaohuotexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
