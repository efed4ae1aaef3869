/*
 * Returns fixed GeckoLib resources for an equipment item: the biguyi animation and geometry paired
 * with the chibang texture. The argument passed in is ignored.
 */
package net.veldenia.item.model;

import net.veldenia.item.BiguyiItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BiguyiModel extends GeoModel<BiguyiItem> {
	@Override
	public ResourceLocation getAnimationResource(BiguyiItem object) {
		return ResourceLocation.parse("veldenia:animations/biguyi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BiguyiItem object) {
		return ResourceLocation.parse("veldenia:geo/biguyi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BiguyiItem object) {
		// The texture name differs from the geometry name, so this image's UV layout must fit
		// biguyi.geo.json.
		return ResourceLocation.parse("veldenia:textures/item/chibang.png");
	}
}
