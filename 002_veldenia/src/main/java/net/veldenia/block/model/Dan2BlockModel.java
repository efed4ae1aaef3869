/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dan2TileEntity. The
 * argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dan2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dan2BlockModel extends GeoModel<Dan2TileEntity> {
	/**
	 * Each call parses a new ResourceLocation with namespace veldenia and path
	 * animations/dan_2.animation.json.
	 */
	@Override
	public ResourceLocation getAnimationResource(Dan2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dan_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dan2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dan_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Dan2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dan_2.png");
	}
}
