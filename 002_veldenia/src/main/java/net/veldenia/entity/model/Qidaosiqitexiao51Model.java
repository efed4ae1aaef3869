/*
 * Maps Qidaosiqitexiao51Entity to fixed geometry and animation files and to a texture location
 * built from the entity's reported texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaosiqitexiao51Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaosiqitexiao51Model extends GeoModel<Qidaosiqitexiao51Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaosiqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaosiqitexiao_51.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaosiqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaosiqitexiao_51.geo.json");
	}

	/**
	 * With a texture name of abc the location is veldenia:textures/entities/abc.png; uppercase
	 * letters or other disallowed characters make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaosiqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
