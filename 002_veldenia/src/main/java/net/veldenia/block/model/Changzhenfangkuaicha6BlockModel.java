/*
 * GeckoLib model that maps Changzhenfangkuaicha6TileEntity to fixed animation, geometry and
 * texture locations in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaicha6TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaicha6BlockModel extends GeoModel<Changzhenfangkuaicha6TileEntity> {
	/**
	 * The animatable argument is unused, so all instances get identical assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaicha6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaicha_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaicha6TileEntity animatable) {
		// Resolves under assets/veldenia/; the path must match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaicha_6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaicha6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaicha_6.png");
	}
}
