/*
 * GeckoLib model that maps ChangzhenfangkuaidushiTileEntity to a single animation file, geometry
 * file and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.ChangzhenfangkuaidushiTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChangzhenfangkuaidushiBlockModel extends GeoModel<ChangzhenfangkuaidushiTileEntity> {
	/**
	 * The instance passed in is unused, so every placed block of this kind shares these three
	 * assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(ChangzhenfangkuaidushiTileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidushi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChangzhenfangkuaidushiTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidushi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ChangzhenfangkuaidushiTileEntity animatable) {
		// Resolved under assets/veldenia/, so this path must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidushi.png");
	}
}
