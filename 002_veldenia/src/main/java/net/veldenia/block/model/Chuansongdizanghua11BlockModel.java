/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua11TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua11TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua11BlockModel extends GeoModel<Chuansongdizanghua11TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua11TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_11.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/chuansongdizanghua_11.geo.json. Nothing here derives the
	 * path, so renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua11TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_11.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua11TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_11.png");
	}
}
