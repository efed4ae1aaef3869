/*
 * One of four models sharing the biluoyi animation and geometry. This one selects the hanfu32
 * texture, and the item instance does not affect any of the paths.
 */
package net.veldenia.item.model;

import net.veldenia.item.BiluoyifenItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BiluoyifenModel extends GeoModel<BiluoyifenItem> {
	@Override
	public ResourceLocation getAnimationResource(BiluoyifenItem object) {
		return ResourceLocation.parse("veldenia:animations/biluoyi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BiluoyifenItem object) {
		return ResourceLocation.parse("veldenia:geo/biluoyi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BiluoyifenItem object) {
		// Only this path differs among the four biluoyi models, so the texture alone tells the
		// variants apart.
		return ResourceLocation.parse("veldenia:textures/item/hanfu32.png");
	}
}
