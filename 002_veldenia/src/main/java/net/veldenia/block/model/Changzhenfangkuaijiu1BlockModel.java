/*
 * Supplies GeckoLib with constant geometry, animation and texture paths for drawing
 * Changzhenfangkuaijiu1TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaijiu1TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaijiu1BlockModel extends GeoModel<Changzhenfangkuaijiu1TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaijiu1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaijiu_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaijiu1TileEntity animatable) {
		// With namespace veldenia and path geo/changzhenfangkuaijiu_1.geo.json, the file is found
		// under assets/veldenia/geo; the animatable parameter plays no part in the result.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaijiu_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaijiu1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaijiu_1.png");
	}
}
