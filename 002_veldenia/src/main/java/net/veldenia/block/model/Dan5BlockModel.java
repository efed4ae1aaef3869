/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dan5TileEntity. The
 * argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dan5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dan5BlockModel extends GeoModel<Dan5TileEntity> {
	/**
	 * Parsed afresh on every call. A character that ResourceLocation does not allow in the string
	 * would make parse throw.
	 */
	@Override
	public ResourceLocation getAnimationResource(Dan5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dan_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dan5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dan_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Dan5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dan_5.png");
	}
}
