/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dicanghua3TileEntity.
 * The argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dicanghua3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dicanghua3BlockModel extends GeoModel<Dicanghua3TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Dicanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dicanghua_3.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/dicanghua_3.geo.json. Nothing here derives it, so renaming
	 * that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Dicanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dicanghua_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Dicanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dicanghua_3.png");
	}
}
