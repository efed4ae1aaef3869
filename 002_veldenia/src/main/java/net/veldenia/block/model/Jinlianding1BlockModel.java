/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Jinlianding1TileEntity. The animatable argument is never read, so every instance renders alike.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Jinlianding1TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Jinlianding1BlockModel extends GeoModel<Jinlianding1TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Jinlianding1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/jinlianding_1.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/jinlianding_1.geo.json. Nothing here derives the path, so
	 * renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Jinlianding1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/jinlianding_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Jinlianding1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/jinlianding_1.png");
	}
}
