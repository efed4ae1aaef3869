/*
 * Pairs the shared biluoyi animation and geometry with the hanfu23 texture for GeckoLib. All three
 * paths are constants, so the object argument has no effect.
 */
package net.veldenia.item.model;

import net.veldenia.item.BiluoyilvItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BiluoyilvModel extends GeoModel<BiluoyilvItem> {
	@Override
	public ResourceLocation getAnimationResource(BiluoyilvItem object) {
		return ResourceLocation.parse("veldenia:animations/biluoyi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BiluoyilvItem object) {
		return ResourceLocation.parse("veldenia:geo/biluoyi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BiluoyilvItem object) {
		// This is the only path that differs from the sibling biluoyi models; their geometry must
		// stay UV-compatible with this image.
		return ResourceLocation.parse("veldenia:textures/item/hanfu23.png");
	}
}
