/*
 * Supplies GeckoLib with constant geometry, animation and texture paths for drawing
 * Changzhenfangkuaijiu7TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaijiu7TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaijiu7BlockModel extends GeoModel<Changzhenfangkuaijiu7TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaijiu7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaijiu_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaijiu7TileEntity animatable) {
		// Namespace veldenia and path geo/changzhenfangkuaijiu_7.geo.json come from splitting at
		// the colon, so the file sits under assets/veldenia/geo; animatable is unused.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaijiu_7.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaijiu7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaijiu_7.png");
	}
}
