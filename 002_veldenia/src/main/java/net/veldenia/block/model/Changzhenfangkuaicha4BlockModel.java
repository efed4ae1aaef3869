/*
 * GeckoLib model that ties Changzhenfangkuaicha4TileEntity to a fixed animation file, geometry
 * file and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaicha4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaicha4BlockModel extends GeoModel<Changzhenfangkuaicha4TileEntity> {
	/**
	 * The animatable argument is ignored, so each placed block uses the same assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaicha4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaicha_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaicha4TileEntity animatable) {
		// Resolves under assets/veldenia/; this string must match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaicha_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaicha4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaicha_4.png");
	}
}
