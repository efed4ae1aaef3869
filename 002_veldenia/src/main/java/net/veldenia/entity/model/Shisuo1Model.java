/*
 * Locates Shisuo1Entity's GeckoLib assets; the files are named "shisuo_1" while the class is
 * Shisuo1, and the texture comes from each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Shisuo1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Shisuo1Model extends GeoModel<Shisuo1Entity> {
	@Override
	public ResourceLocation getAnimationResource(Shisuo1Entity entity) {
		// The animation file is shared by every Shisuo1Entity; the entity argument is not
		// consulted here.
		return ResourceLocation.parse("veldenia:animations/shisuo_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Shisuo1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/shisuo_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Shisuo1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
