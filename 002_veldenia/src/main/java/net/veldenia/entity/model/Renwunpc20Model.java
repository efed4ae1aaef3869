/*
 * Tells GeckoLib where Renwunpc20Entity's animation, geometry and texture live; animation and
 * geometry are constant, the texture is per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc20Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc20Model extends GeoModel<Renwunpc20Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc20Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_20.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc20Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_20.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc20Entity entity) {
		// A getTexture() value "x" gives veldenia:textures/entities/x.png; parse throws when the
		// name holds characters a resource path forbids.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
