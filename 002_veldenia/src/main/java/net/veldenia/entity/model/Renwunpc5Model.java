/*
 * Gives GeckoLib the animation, geometry and texture locations for Renwunpc5Entity, with only the
 * texture depending on the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc5Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc5Model extends GeoModel<Renwunpc5Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc5Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc5Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc5Entity entity) {
		// A getTexture() value "x" maps to veldenia:textures/entities/x.png; characters invalid in
		// resource paths make parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
