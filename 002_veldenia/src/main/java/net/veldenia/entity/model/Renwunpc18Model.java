/*
 * Maps Renwunpc18Entity to its GeckoLib files, with fixed animation and geometry JSON and a
 * texture named by the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc18Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc18Model extends GeoModel<Renwunpc18Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc18Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_18.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc18Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_18.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc18Entity entity) {
		// Rebuilt per call from getTexture(): "x" yields veldenia:textures/entities/x.png, and
		// null yields the literal "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
