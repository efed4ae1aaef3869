/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua2TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua2BlockModel extends GeoModel<Chuansongdizanghua2TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_2.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/chuansongdizanghua_2.geo.json. Nothing here derives the
	 * path, so renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_2.png");
	}
}
