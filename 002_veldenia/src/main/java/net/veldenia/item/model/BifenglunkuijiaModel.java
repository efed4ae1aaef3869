/*
 * Supplies constant GeckoLib resource paths for an armour item, all three pointing at the
 * bifenglungukuijia files. The object passed in is not consulted, so each stack renders
 * identically.
 */
package net.veldenia.item.model;

import net.veldenia.item.BifenglunkuijiaItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BifenglunkuijiaModel extends GeoModel<BifenglunkuijiaItem> {
	@Override
	public ResourceLocation getAnimationResource(BifenglunkuijiaItem object) {
		// The animation and geometry share a base name, and their bone names have to agree for the
		// animation to play.
		return ResourceLocation.parse("veldenia:animations/bifenglungukuijia.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BifenglunkuijiaItem object) {
		return ResourceLocation.parse("veldenia:geo/bifenglungukuijia.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BifenglunkuijiaItem object) {
		return ResourceLocation.parse("veldenia:textures/item/bifenglungukuijia.png");
	}
}
