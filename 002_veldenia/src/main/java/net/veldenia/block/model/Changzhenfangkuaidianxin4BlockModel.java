/*
 * GeckoLib model that hands the renderer for Changzhenfangkuaidianxin4TileEntity one animation,
 * one geometry and one texture, all in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidianxin4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidianxin4BlockModel extends GeoModel<Changzhenfangkuaidianxin4TileEntity> {
	/**
	 * The animatable argument is unused, so every instance resolves to the same three assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidianxin4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidianxin_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidianxin4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidianxin_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidianxin4TileEntity animatable) {
		// Found under assets/veldenia/, so this path must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidianxin_4.png");
	}
}
