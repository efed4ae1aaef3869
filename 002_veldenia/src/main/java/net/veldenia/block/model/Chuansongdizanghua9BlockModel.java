/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua9TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua9TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua9BlockModel extends GeoModel<Chuansongdizanghua9TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua9TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_9.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua9TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_9.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/chuansongdizanghua_9.png, which is
	 * looked up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua9TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_9.png");
	}
}
