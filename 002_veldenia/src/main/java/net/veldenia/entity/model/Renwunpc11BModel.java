/*
 * Gives GeckoLib the animation, geometry and texture locations of Renwunpc11BEntity; animation and
 * geometry are constant, texture follows the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc11BEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc11BModel extends GeoModel<Renwunpc11BEntity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc11BEntity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_11_b.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc11BEntity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_11_b.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc11BEntity entity) {
		// Rebuilt on each call, so a getTexture() value "x" yields
		// veldenia:textures/entities/x.png and null yields "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
