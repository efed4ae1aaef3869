/*
 * Resolves the GeckoLib resources for Renwunpc11AEntity, with fixed animation and geometry files
 * and a texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc11AEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc11AModel extends GeoModel<Renwunpc11AEntity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc11AEntity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_11_a.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc11AEntity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_11_a.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc11AEntity entity) {
		// For "x" from getTexture() this is veldenia:textures/entities/x.png; parse throws if the
		// name contains upper-case letters or spaces.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
