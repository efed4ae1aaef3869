/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua8TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua8TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua8BlockModel extends GeoModel<Chuansongdizanghua8TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua8TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_8.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/chuansongdizanghua_8.geo.json. Nothing here derives the
	 * path, so renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua8TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_8.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua8TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_8.png");
	}
}
