/*
 * Maps Renwunpc22Entity to its GeckoLib files, with constant animation and geometry JSON plus a
 * texture the entity names.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc22Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc22Model extends GeoModel<Renwunpc22Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc22Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_22.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc22Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_22.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc22Entity entity) {
		// For "x" from getTexture() this yields veldenia:textures/entities/x.png; upper-case
		// letters or spaces make parse throw rather than return.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
