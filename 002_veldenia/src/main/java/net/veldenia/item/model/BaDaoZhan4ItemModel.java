/*
 * Hands GeckoLib fixed resource paths for one weapon item. The animatable argument is never read,
 * so every stack of the item renders with the same three files.
 */
package net.veldenia.item.model;

import net.veldenia.item.BaDaoZhan4Item;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model that points to the tangdao animation, geometry and texture in the veldenia
 * namespace.
 */
public class BaDaoZhan4ItemModel extends GeoModel<BaDaoZhan4Item> {
	@Override
	public ResourceLocation getAnimationResource(BaDaoZhan4Item animatable) {
		// These three paths match the BaDaoZhan and BaDaoZhan5 models, so changing the tangdao
		// files changes all three items.
		return ResourceLocation.parse("veldenia:animations/tangdao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaDaoZhan4Item animatable) {
		return ResourceLocation.parse("veldenia:geo/tangdao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BaDaoZhan4Item animatable) {
		return ResourceLocation.parse("veldenia:textures/item/tangdao.png");
	}
}
