/*
 * Gives GeckoLib the animation, geometry and texture locations for Renwunpc21bEntity; only the
 * texture depends on the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc21bEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc21bModel extends GeoModel<Renwunpc21bEntity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc21bEntity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_21b.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc21bEntity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_21b.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc21bEntity entity) {
		// getTexture() is re-read every call: "x" becomes veldenia:textures/entities/x.png, so a
		// changed value changes the drawn texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
