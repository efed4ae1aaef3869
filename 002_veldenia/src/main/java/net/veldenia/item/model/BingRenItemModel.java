/*
 * Supplies GeckoLib with fixed bingren animation and geometry paths and the bingdao texture for a
 * weapon item. The animatable argument is never used, so all stacks look alike.
 */
package net.veldenia.item.model;

import net.veldenia.item.BingRenItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingRenItemModel extends GeoModel<BingRenItem> {
	@Override
	public ResourceLocation getAnimationResource(BingRenItem animatable) {
		return ResourceLocation.parse("veldenia:animations/bingren.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingRenItem animatable) {
		return ResourceLocation.parse("veldenia:geo/bingren.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BingRenItem animatable) {
		// The texture's base name differs from the geometry's, so its UV layout must fit
		// bingren.geo.json.
		return ResourceLocation.parse("veldenia:textures/item/bingdao.png");
	}
}
