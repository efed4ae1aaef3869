/*
 * Gives GeckoLib the animation and geometry for Chushiyijijieshaoshiti1Entity. The file names are
 * written chushiyijijieshaoshiti_1 with an underscore, while the texture varies with the entity
 * passed in.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Chushiyijijieshaoshiti1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chushiyijijieshaoshiti1Model extends GeoModel<Chushiyijijieshaoshiti1Entity> {
	@Override
	public ResourceLocation getAnimationResource(Chushiyijijieshaoshiti1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/chushiyijijieshaoshiti_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chushiyijijieshaoshiti1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/chushiyijijieshaoshiti_1.geo.json");
	}

	/**
	 * Appends .png to the instance's getTexture name under textures/entities, giving
	 * veldenia:textures/entities/j.png for "j".
	 */
	@Override
	public ResourceLocation getTextureResource(Chushiyijijieshaoshiti1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
