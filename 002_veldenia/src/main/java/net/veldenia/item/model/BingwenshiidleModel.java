/*
 * Resolves GeckoLib resources for an item: the wuzhuanbingwenshi animation and geometry with the
 * bingwenshi texture. The object passed in is ignored, so the result is identical for every stack.
 */
package net.veldenia.item.model;

import net.veldenia.item.BingwenshiidleItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingwenshiidleModel extends GeoModel<BingwenshiidleItem> {
	@Override
	public ResourceLocation getAnimationResource(BingwenshiidleItem object) {
		return ResourceLocation.parse("veldenia:animations/wuzhuanbingwenshi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingwenshiidleItem object) {
		return ResourceLocation.parse("veldenia:geo/wuzhuanbingwenshi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BingwenshiidleItem object) {
		// The texture name does not match the geometry name, so its UV layout must line up with
		// wuzhuanbingwenshi.geo.json.
		return ResourceLocation.parse("veldenia:textures/item/bingwenshi.png");
	}
}
