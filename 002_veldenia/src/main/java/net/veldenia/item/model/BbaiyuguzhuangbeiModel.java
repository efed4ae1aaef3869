/*
 * Gives GeckoLib the same three paths as the Baiyiguzhuangbei2 model: leiyi animation and geometry
 * with the baiyi texture. The object argument is unused.
 */
package net.veldenia.item.model;

import net.veldenia.item.BbaiyuguzhuangbeiItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BbaiyuguzhuangbeiModel extends GeoModel<BbaiyuguzhuangbeiItem> {
	@Override
	public ResourceLocation getAnimationResource(BbaiyuguzhuangbeiItem object) {
		return ResourceLocation.parse("veldenia:animations/leiyi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BbaiyuguzhuangbeiItem object) {
		return ResourceLocation.parse("veldenia:geo/leiyi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BbaiyuguzhuangbeiItem object) {
		// Because both models share every path, editing one of these files changes both items'
		// appearance.
		return ResourceLocation.parse("veldenia:textures/item/baiyi.png");
	}
}
