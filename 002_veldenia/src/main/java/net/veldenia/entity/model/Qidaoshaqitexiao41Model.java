/*
 * Tells GeckoLib where Qidaoshaqitexiao41Entity's geometry, animation and texture live; the first
 * two never change, the texture follows the name the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoshaqitexiao41Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoshaqitexiao41Model extends GeoModel<Qidaoshaqitexiao41Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoshaqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoshaqitexiao_41.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoshaqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoshaqitexiao_41.geo.json");
	}

	/**
	 * The returned path is textures/entities/ plus getTexture() plus .png, so abc yields
	 * veldenia:textures/entities/abc.png; forbidden characters make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoshaqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
