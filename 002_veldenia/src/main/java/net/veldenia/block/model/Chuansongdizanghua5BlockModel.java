/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua5TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua5BlockModel extends GeoModel<Chuansongdizanghua5TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_5.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/chuansongdizanghua_5.geo.json. Nothing here derives the
	 * path, so renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_5.png");
	}
}
