/*
 * Points GeckoLib at the bingzhui animation, geometry and texture for a weapon item, all under the
 * veldenia namespace. The paths are constants, so every instance renders the same way.
 */
package net.veldenia.item.model;

import net.veldenia.item.BingZhuiItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingZhuiItemModel extends GeoModel<BingZhuiItem> {
	@Override
	public ResourceLocation getAnimationResource(BingZhuiItem animatable) {
		// A new ResourceLocation is parsed on each call; an invalid path string would fail only
		// when rendering asks for it.
		return ResourceLocation.parse("veldenia:animations/bingzhui.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingZhuiItem animatable) {
		return ResourceLocation.parse("veldenia:geo/bingzhui.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BingZhuiItem animatable) {
		return ResourceLocation.parse("veldenia:textures/item/bingzhui.png");
	}
}
