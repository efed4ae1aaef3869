/*
 * Supplies GeckoLib with constant paths for a weapon item, ignoring the animatable passed in. It
 * reuses the tangdao animation, geometry and texture also used by the BaDaoZhan and BaDaoZhan4
 * models.
 */
package net.veldenia.item.model;

import net.veldenia.item.BaDaoZhan5Item;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaDaoZhan5ItemModel extends GeoModel<BaDaoZhan5Item> {
	@Override
	public ResourceLocation getAnimationResource(BaDaoZhan5Item animatable) {
		// Each call parses the string again; a malformed path would throw at render time rather
		// than at load.
		return ResourceLocation.parse("veldenia:animations/tangdao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaDaoZhan5Item animatable) {
		return ResourceLocation.parse("veldenia:geo/tangdao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BaDaoZhan5Item animatable) {
		return ResourceLocation.parse("veldenia:textures/item/tangdao.png");
	}
}
