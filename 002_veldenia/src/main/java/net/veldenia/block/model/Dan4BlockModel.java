/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dan4TileEntity. The
 * argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dan4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dan4BlockModel extends GeoModel<Dan4TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Dan4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dan_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dan4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dan_4.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/dan_4.png, which is looked up under
	 * assets/veldenia/.
	 */
	@Override
	public ResourceLocation getTextureResource(Dan4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dan_4.png");
	}
}
