/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua3TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua3BlockModel extends GeoModel<Chuansongdizanghua3TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_3.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/chuansongdizanghua_3.png, which is
	 * looked up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_3.png");
	}
}
