/*
 * Gives GeckoLib the animation, geometry and texture for YinliandingDisplayItem, reusing the paths
 * of YinliandingBlockModel.
 */
package net.veldenia.block.model;

import net.veldenia.block.display.YinliandingDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YinliandingDisplayModel extends GeoModel<YinliandingDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(YinliandingDisplayItem animatable) {
		// The argument is never read; because paths match the block model, a renamed asset must be
		// changed in both classes.
		return ResourceLocation.parse("veldenia:animations/yinlianding.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YinliandingDisplayItem animatable) {
		return ResourceLocation.parse("veldenia:geo/yinlianding.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YinliandingDisplayItem animatable) {
		return ResourceLocation.parse("veldenia:textures/block/yinlianding.png");
	}
}
