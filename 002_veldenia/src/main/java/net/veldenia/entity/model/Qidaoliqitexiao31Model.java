/*
 * Gives GeckoLib the assets of Qidaoliqitexiao31Entity: constant animation and geometry files
 * shared by all instances, and a texture selected per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoliqitexiao31Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoliqitexiao31Model extends GeoModel<Qidaoliqitexiao31Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoliqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoliqitexiao_31.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoliqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoliqitexiao_31.geo.json");
	}

	/**
	 * getTexture() supplies the stem, e.g. abc resolves to veldenia:textures/entities/abc.png;
	 * parse throws on uppercase or other disallowed characters.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoliqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
