/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua12TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua12TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua12BlockModel extends GeoModel<Chuansongdizanghua12TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua12TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_12.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua12TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_12.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/chuansongdizanghua_12.png, which is
	 * looked up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua12TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_12.png");
	}
}
