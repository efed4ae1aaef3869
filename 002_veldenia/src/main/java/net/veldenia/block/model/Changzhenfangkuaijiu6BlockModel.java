/*
 * Supplies GeckoLib with constant geometry, animation and texture paths for drawing
 * Changzhenfangkuaijiu6TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaijiu6TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaijiu6BlockModel extends GeoModel<Changzhenfangkuaijiu6TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaijiu6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaijiu_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaijiu6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaijiu_6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaijiu6TileEntity animatable) {
		// Only the folder and extension differ from the geo and animation strings, so a rename of
		// changzhenfangkuaijiu_6 has to touch all three strings.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaijiu_6.png");
	}
}
