/*
 * Tells GeckoLib which animation, geometry and texture files draw Renwunpc15Entity; only the
 * texture depends on the entity's getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc15Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc15Model extends GeoModel<Renwunpc15Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc15Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_15.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc15Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_15.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc15Entity entity) {
		// Concatenated fresh per call, so "x" gives veldenia:textures/entities/x.png and a null
		// value gives the file name "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
