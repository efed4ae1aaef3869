/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dicanghua6TileEntity.
 * The argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dicanghua6TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dicanghua6BlockModel extends GeoModel<Dicanghua6TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Dicanghua6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dicanghua_6.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/dicanghua_6.geo.json. Nothing here derives it, so renaming
	 * that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Dicanghua6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dicanghua_6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Dicanghua6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dicanghua_6.png");
	}
}
