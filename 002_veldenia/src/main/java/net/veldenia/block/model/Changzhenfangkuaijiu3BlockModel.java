/*
 * Supplies GeckoLib with constant geometry, animation and texture paths for drawing
 * Changzhenfangkuaijiu3TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaijiu3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaijiu3BlockModel extends GeoModel<Changzhenfangkuaijiu3TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaijiu3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaijiu_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaijiu3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaijiu_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaijiu3TileEntity animatable) {
		// The base name changzhenfangkuaijiu_3 is shared with the geo and animation strings, so
		// renaming the asset means editing all three strings in step.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaijiu_3.png");
	}
}
