/*
 * Gives GeckoLib fixed model, animation and texture locations for rendering
 * Changzhenfangkuaigufang3TileEntity, all in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaigufang3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaigufang3BlockModel extends GeoModel<Changzhenfangkuaigufang3TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaigufang3TileEntity animatable) {
		// The animatable is ignored, so every instance shares this one animation file; parse runs
		// anew on each call and throws if the string holds a character ResourceLocation rejects.
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaigufang_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaigufang3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaigufang_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaigufang3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaigufang_3.png");
	}
}
