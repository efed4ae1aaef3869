/*
 * GeckoLib model that points the renderer for Changzhenfangkuaidianxin2TileEntity at one fixed
 * animation, geometry and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidianxin2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidianxin2BlockModel extends GeoModel<Changzhenfangkuaidianxin2TileEntity> {
	/**
	 * The animatable argument is never read, so every placed instance gets the same three assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidianxin2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidianxin_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidianxin2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidianxin_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidianxin2TileEntity animatable) {
		// Resolves under assets/veldenia/, so this path must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidianxin_2.png");
	}
}
