/*
 * GeckoLib model that ties Changzhenfangkuaidushi4TileEntity to fixed animation, geometry and
 * texture locations in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidushi4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidushi4BlockModel extends GeoModel<Changzhenfangkuaidushi4TileEntity> {
	/**
	 * The animatable argument is never read, so every instance resolves to identical assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidushi4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidushi_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidushi4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidushi_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidushi4TileEntity animatable) {
		// Found under assets/veldenia/, so this string must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidushi_4.png");
	}
}
