/*
 * Maps ChangzhenfangkuaigufangTileEntity to the GeckoLib geometry, animation and texture assets it
 * is drawn with, using constant veldenia paths.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.ChangzhenfangkuaigufangTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChangzhenfangkuaigufangBlockModel extends GeoModel<ChangzhenfangkuaigufangTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(ChangzhenfangkuaigufangTileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaigufang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChangzhenfangkuaigufangTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaigufang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ChangzhenfangkuaigufangTileEntity animatable) {
		// Only the folder and extension differ from the geo and animation strings, so renaming the
		// asset means changing all three strings together.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaigufang.png");
	}
}
