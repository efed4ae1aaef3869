/*
 * Tells GeckoLib where Renwunpc10Entity's animation, geometry and texture are; the first two paths
 * are fixed, the texture is chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc10Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc10Model extends GeoModel<Renwunpc10Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc10Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_10.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc10Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_10.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc10Entity entity) {
		// getTexture() gives the file stem: "x" maps to veldenia:textures/entities/x.png, and
		// since it is read every call the texture can change.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
