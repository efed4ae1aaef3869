/*
 * Gives GeckoLib the animation, geometry and texture files for TonglianqingluDisplayItem, reusing
 * the exact paths of TonglianqingluBlockModel.
 */
package net.veldenia.block.model;

import net.veldenia.block.display.TonglianqingluDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TonglianqingluDisplayModel extends GeoModel<TonglianqingluDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(TonglianqingluDisplayItem animatable) {
		// Because the paths match the block model, the display item animates and looks like the
		// placed block; the animatable argument is unused.
		return ResourceLocation.parse("veldenia:animations/tonglianqinglu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TonglianqingluDisplayItem animatable) {
		return ResourceLocation.parse("veldenia:geo/tonglianqinglu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TonglianqingluDisplayItem animatable) {
		return ResourceLocation.parse("veldenia:textures/block/tonglianqinglu.png");
	}
}
