/*
 * Gives GeckoLib the animation, geometry and texture locations for RenWuNpc1Entity; animation and
 * geometry are fixed, while the texture depends on the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.RenWuNpc1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RenWuNpc1Model extends GeoModel<RenWuNpc1Entity> {
	@Override
	public ResourceLocation getAnimationResource(RenWuNpc1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ren_wu_npc_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RenWuNpc1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ren_wu_npc_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RenWuNpc1Entity entity) {
		// Rebuilt from getTexture() on every call, so "x" resolves to
		// veldenia:textures/entities/x.png and a changed value swaps the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
