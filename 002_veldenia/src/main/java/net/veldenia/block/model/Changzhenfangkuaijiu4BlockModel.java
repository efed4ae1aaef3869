/*
 * Supplies GeckoLib with constant geometry, animation and texture paths for drawing
 * Changzhenfangkuaijiu4TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaijiu4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaijiu4BlockModel extends GeoModel<Changzhenfangkuaijiu4TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaijiu4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaijiu_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaijiu4TileEntity animatable) {
		// parse splits at the colon: namespace veldenia, path geo/changzhenfangkuaijiu_4.geo.json,
		// resolved under assets/veldenia; the animatable argument is never read.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaijiu_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaijiu4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaijiu_4.png");
	}
}
