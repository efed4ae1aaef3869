/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua4TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua4BlockModel extends GeoModel<Chuansongdizanghua4TileEntity> {
	/**
	 * Each call parses a new ResourceLocation. The text before the colon becomes the namespace and
	 * the rest becomes the path, for example veldenia and
	 * animations/chuansongdizanghua_4.animation.json.
	 */
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_4.png");
	}
}
