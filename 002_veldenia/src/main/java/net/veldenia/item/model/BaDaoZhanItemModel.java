/*
 * Returns fixed tangdao resource paths to GeckoLib for this weapon item. The item passed in is
 * ignored, and the same three files also back the BaDaoZhan4 and BaDaoZhan5 models.
 */
package net.veldenia.item.model;

import net.veldenia.item.BaDaoZhanItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaDaoZhanItemModel extends GeoModel<BaDaoZhanItem> {
	@Override
	public ResourceLocation getAnimationResource(BaDaoZhanItem animatable) {
		return ResourceLocation.parse("veldenia:animations/tangdao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaDaoZhanItem animatable) {
		return ResourceLocation.parse("veldenia:geo/tangdao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BaDaoZhanItem animatable) {
		// Swapping this texture alone keeps the shared geometry but makes this item look different
		// from the other two.
		return ResourceLocation.parse("veldenia:textures/item/tangdao.png");
	}
}
