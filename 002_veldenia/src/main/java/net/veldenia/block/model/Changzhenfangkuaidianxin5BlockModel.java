/*
 * GeckoLib model that ties Changzhenfangkuaidianxin5TileEntity to fixed animation, geometry and
 * texture locations in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidianxin5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidianxin5BlockModel extends GeoModel<Changzhenfangkuaidianxin5TileEntity> {
	/**
	 * The animatable argument is ignored, so each placed block of this kind uses identical assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidianxin5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidianxin_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidianxin5TileEntity animatable) {
		// Resolves under assets/veldenia/; this path must match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidianxin_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidianxin5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidianxin_5.png");
	}
}
