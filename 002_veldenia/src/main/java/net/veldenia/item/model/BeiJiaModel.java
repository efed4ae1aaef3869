/*
 * Resolves the GeckoLib animation, geometry and texture for an equipment item to the guibei files
 * in the veldenia namespace. The same paths are returned for any instance.
 */
package net.veldenia.item.model;

import net.veldenia.item.BeiJiaItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BeiJiaModel extends GeoModel<BeiJiaItem> {
	@Override
	public ResourceLocation getAnimationResource(BeiJiaItem object) {
		// The animation file must target bone names that exist in guibei.geo.json or those
		// animations have nothing to move.
		return ResourceLocation.parse("veldenia:animations/guibei.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BeiJiaItem object) {
		return ResourceLocation.parse("veldenia:geo/guibei.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BeiJiaItem object) {
		return ResourceLocation.parse("veldenia:textures/item/guibei.png");
	}
}
