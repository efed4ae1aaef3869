/*
 * Gives GeckoLib the biluoyi animation and geometry plus the hanfu24 texture for this item
 * variant. Every call returns the same locations regardless of the object.
 */
package net.veldenia.item.model;

import net.veldenia.item.BiluoyiqingItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BiluoyiqingModel extends GeoModel<BiluoyiqingItem> {
	@Override
	public ResourceLocation getAnimationResource(BiluoyiqingItem object) {
		return ResourceLocation.parse("veldenia:animations/biluoyi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BiluoyiqingItem object) {
		return ResourceLocation.parse("veldenia:geo/biluoyi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BiluoyiqingItem object) {
		// Editing biluoyi.geo.json would also affect the three other biluoyi variants, which share
		// it.
		return ResourceLocation.parse("veldenia:textures/item/hanfu24.png");
	}
}
