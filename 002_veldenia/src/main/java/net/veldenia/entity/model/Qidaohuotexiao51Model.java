/*
 * Names the GeckoLib geometry, animation and texture of Qidaohuotexiao51Entity; only the texture
 * depends on the entity, through getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaohuotexiao51Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaohuotexiao51Model extends GeoModel<Qidaohuotexiao51Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaohuotexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaohuotexiao_51.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaohuotexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaohuotexiao_51.geo.json");
	}

	/**
	 * A value of abc from getTexture() becomes veldenia:textures/entities/abc.png; uppercase
	 * letters or other disallowed characters make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaohuotexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
