/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dicanghua5TileEntity.
 * The argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dicanghua5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dicanghua5BlockModel extends GeoModel<Dicanghua5TileEntity> {
	/**
	 * Parsed afresh on every call rather than cached. A character that ResourceLocation does not
	 * allow in the string would make parse throw.
	 */
	@Override
	public ResourceLocation getAnimationResource(Dicanghua5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dicanghua_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dicanghua5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dicanghua_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Dicanghua5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dicanghua_5.png");
	}
}
