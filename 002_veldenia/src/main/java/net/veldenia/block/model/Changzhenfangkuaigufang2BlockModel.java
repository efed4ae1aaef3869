/*
 * Tells GeckoLib which geometry, animation and texture files draw
 * Changzhenfangkuaigufang2TileEntity, using fixed paths in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaigufang2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaigufang2BlockModel extends GeoModel<Changzhenfangkuaigufang2TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaigufang2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaigufang_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaigufang2TileEntity animatable) {
		// parse splits at the colon into namespace veldenia and path
		// geo/changzhenfangkuaigufang_2.geo.json, which is looked up under assets/veldenia; the
		// animatable argument is never read.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaigufang_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaigufang2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaigufang_2.png");
	}
}
