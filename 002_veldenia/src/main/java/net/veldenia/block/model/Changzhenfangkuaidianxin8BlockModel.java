/*
 * GeckoLib model that gives the renderer for Changzhenfangkuaidianxin8TileEntity fixed animation,
 * geometry and texture locations in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidianxin8TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidianxin8BlockModel extends GeoModel<Changzhenfangkuaidianxin8TileEntity> {
	/**
	 * The animatable argument is ignored, so every placed instance uses the same three assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidianxin8TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidianxin_8.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidianxin8TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidianxin_8.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidianxin8TileEntity animatable) {
		// Found under assets/veldenia/, so this path must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidianxin_8.png");
	}
}
