/*
 * GeckoLib model that maps Changzhenfangkuaidushi2TileEntity to a fixed animation file, geometry
 * file and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidushi2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidushi2BlockModel extends GeoModel<Changzhenfangkuaidushi2TileEntity> {
	/**
	 * The animatable argument is unused, so every placed instance gets identical assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidushi2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidushi_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidushi2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidushi_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidushi2TileEntity animatable) {
		// Resolved under assets/veldenia/, so this path must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidushi_2.png");
	}
}
