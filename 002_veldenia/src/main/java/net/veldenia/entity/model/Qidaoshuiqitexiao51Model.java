/*
 * Gives GeckoLib the assets of Qidaoshuiqitexiao51Entity: hardcoded veldenia geometry and
 * animation files, and a texture whose name each entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoshuiqitexiao51Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoshuiqitexiao51Model extends GeoModel<Qidaoshuiqitexiao51Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoshuiqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoshuiqitexiao_51.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoshuiqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoshuiqitexiao_51.geo.json");
	}

	/**
	 * A value of abc from getTexture() resolves to veldenia:textures/entities/abc.png; parse
	 * validates the path and throws on characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoshuiqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
