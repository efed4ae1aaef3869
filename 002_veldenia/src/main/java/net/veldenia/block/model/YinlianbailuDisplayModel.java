/*
 * Supplies GeckoLib assets for YinlianbailuDisplayItem by returning the same three paths as
 * YinlianbailuBlockModel.
 */
package net.veldenia.block.model;

import net.veldenia.block.display.YinlianbailuDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YinlianbailuDisplayModel extends GeoModel<YinlianbailuDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(YinlianbailuDisplayItem animatable) {
		// Sharing paths with the block model keeps item and block visuals in step; renaming a file
		// means updating both classes.
		return ResourceLocation.parse("veldenia:animations/yinlianbailu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YinlianbailuDisplayItem animatable) {
		return ResourceLocation.parse("veldenia:geo/yinlianbailu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YinlianbailuDisplayItem animatable) {
		return ResourceLocation.parse("veldenia:textures/block/yinlianbailu.png");
	}
}
