/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua6TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua6TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua6BlockModel extends GeoModel<Chuansongdizanghua6TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_6.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/chuansongdizanghua_6.png, which is
	 * looked up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_6.png");
	}
}
