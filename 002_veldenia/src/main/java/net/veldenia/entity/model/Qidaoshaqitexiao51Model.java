/*
 * Provides Qidaoshaqitexiao51Entity's GeckoLib resources as two constant veldenia files for
 * geometry and animation and a per-entity texture location.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoshaqitexiao51Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoshaqitexiao51Model extends GeoModel<Qidaoshaqitexiao51Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoshaqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoshaqitexiao_51.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoshaqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoshaqitexiao_51.geo.json");
	}

	/**
	 * If getTexture() returns abc, the result is veldenia:textures/entities/abc.png; parse throws
	 * when the name has uppercase letters or other disallowed characters.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoshaqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
