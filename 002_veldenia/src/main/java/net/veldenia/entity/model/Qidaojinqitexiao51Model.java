/*
 * Answers GeckoLib's three resource lookups for Qidaojinqitexiao51Entity with two fixed veldenia
 * files and a texture path recomputed from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaojinqitexiao51Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaojinqitexiao51Model extends GeoModel<Qidaojinqitexiao51Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaojinqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaojinqitexiao_51.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaojinqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaojinqitexiao_51.geo.json");
	}

	/**
	 * With getTexture() returning abc this yields veldenia:textures/entities/abc.png; a name using
	 * characters a resource path disallows makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaojinqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
