/*
 * Resolves Shuilong2Entity's GeckoLib animation and geometry from the "shuilong_2" files and takes
 * the texture from each entity instead.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Shuilong2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Shuilong2Model extends GeoModel<Shuilong2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Shuilong2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/shuilong_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Shuilong2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/shuilong_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Shuilong2Entity entity) {
		// Texture lookup goes through getTexture on each call; parse throws for names with
		// characters not allowed in a path.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
