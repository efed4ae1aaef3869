/*
 * GeckoLib model that hands the renderer for Changzhenfangkuaicha3TileEntity one fixed animation,
 * geometry and texture, all in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaicha3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaicha3BlockModel extends GeoModel<Changzhenfangkuaicha3TileEntity> {
	/**
	 * The animatable argument is unused, so every instance resolves to identical assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaicha3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaicha_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaicha3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaicha_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaicha3TileEntity animatable) {
		// Found under assets/veldenia/, so this path has to match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaicha_3.png");
	}
}
