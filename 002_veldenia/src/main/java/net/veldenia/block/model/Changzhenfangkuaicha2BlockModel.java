/*
 * GeckoLib model that maps Changzhenfangkuaicha2TileEntity to one fixed animation file, geometry
 * file and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaicha2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaicha2BlockModel extends GeoModel<Changzhenfangkuaicha2TileEntity> {
	/**
	 * The instance passed in is never read, so all placed blocks share these assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaicha2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaicha_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaicha2TileEntity animatable) {
		// Resolves under assets/veldenia/; the string must match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaicha_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaicha2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaicha_2.png");
	}
}
