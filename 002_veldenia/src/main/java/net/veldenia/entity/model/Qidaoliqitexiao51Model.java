/*
 * Supplies Qidaoliqitexiao51Entity's renderer with hardcoded geometry and animation paths under
 * veldenia and a texture path that each entity determines.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoliqitexiao51Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoliqitexiao51Model extends GeoModel<Qidaoliqitexiao51Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoliqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoliqitexiao_51.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoliqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoliqitexiao_51.geo.json");
	}

	/**
	 * Builds textures/entities/<name>.png from getTexture(), so abc gives
	 * veldenia:textures/entities/abc.png; uppercase or other disallowed characters make parse
	 * throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoliqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
