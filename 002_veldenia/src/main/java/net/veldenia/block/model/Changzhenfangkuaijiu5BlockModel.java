/*
 * Supplies GeckoLib with constant geometry, animation and texture paths for drawing
 * Changzhenfangkuaijiu5TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaijiu5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaijiu5BlockModel extends GeoModel<Changzhenfangkuaijiu5TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaijiu5TileEntity animatable) {
		// The animatable is not consulted, so every instance gets this same animation file; a
		// disallowed character in the string makes parse throw on each call.
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaijiu_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaijiu5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaijiu_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaijiu5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaijiu_5.png");
	}
}
