/*
 * Provides Qidaohanqitexiao31Entity's geometry and animation as fixed veldenia paths and its
 * texture as a path built from the entity's reported texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaohanqitexiao31Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaohanqitexiao31Model extends GeoModel<Qidaohanqitexiao31Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaohanqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaohanqitexiao_31.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaohanqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaohanqitexiao_31.geo.json");
	}

	/**
	 * With a texture name of abc the result is veldenia:textures/entities/abc.png; parse throws if
	 * that name holds uppercase or other characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaohanqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
