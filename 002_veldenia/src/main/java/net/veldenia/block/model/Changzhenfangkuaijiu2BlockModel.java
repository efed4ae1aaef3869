/*
 * Supplies GeckoLib with constant geometry, animation and texture paths for drawing
 * Changzhenfangkuaijiu2TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaijiu2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaijiu2BlockModel extends GeoModel<Changzhenfangkuaijiu2TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaijiu2TileEntity animatable) {
		// The animatable is ignored, so all instances share one animation file; each call parses
		// the string again, and parse throws on any character ResourceLocation disallows.
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaijiu_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaijiu2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaijiu_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaijiu2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaijiu_2.png");
	}
}
