/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dan3TileEntity. The
 * argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dan3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dan3BlockModel extends GeoModel<Dan3TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Dan3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dan_3.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/dan_3.geo.json. Renaming that asset means editing this
	 * literal.
	 */
	@Override
	public ResourceLocation getModelResource(Dan3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dan_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Dan3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dan_3.png");
	}
}
