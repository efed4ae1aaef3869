/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua10TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua10TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua10BlockModel extends GeoModel<Chuansongdizanghua10TileEntity> {
	/**
	 * Each call parses a new ResourceLocation. The text before the colon becomes the namespace and
	 * the rest becomes the path, for example veldenia and
	 * animations/chuansongdizanghua_10.animation.json.
	 */
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua10TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_10.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua10TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_10.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua10TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_10.png");
	}
}
