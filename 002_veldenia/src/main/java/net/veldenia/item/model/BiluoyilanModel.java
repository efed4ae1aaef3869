/*
 * Maps an item to the shared biluoyi animation and geometry with the hanfu33 texture. GeckoLib
 * gets the same three paths no matter which object is passed.
 */
package net.veldenia.item.model;

import net.veldenia.item.BiluoyilanItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BiluoyilanModel extends GeoModel<BiluoyilanItem> {
	@Override
	public ResourceLocation getAnimationResource(BiluoyilanItem object) {
		return ResourceLocation.parse("veldenia:animations/biluoyi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BiluoyilanItem object) {
		return ResourceLocation.parse("veldenia:geo/biluoyi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BiluoyilanItem object) {
		// Changing just this texture keeps the shape shared with the other biluoyi variants.
		return ResourceLocation.parse("veldenia:textures/item/hanfu33.png");
	}
}
