/*
 * GeckoLib model that points the renderer for Changzhenfangkuaidushi5TileEntity at one fixed
 * animation, geometry and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidushi5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidushi5BlockModel extends GeoModel<Changzhenfangkuaidushi5TileEntity> {
	/**
	 * The animatable argument is ignored, so each placed block of this kind uses the same assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidushi5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidushi_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidushi5TileEntity animatable) {
		// Resolves under assets/veldenia/; the path must match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidushi_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidushi5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidushi_5.png");
	}
}
