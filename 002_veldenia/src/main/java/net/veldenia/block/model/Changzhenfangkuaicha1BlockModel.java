/*
 * GeckoLib model that points the renderer for Changzhenfangkuaicha1TileEntity at a fixed
 * animation, geometry and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaicha1TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaicha1BlockModel extends GeoModel<Changzhenfangkuaicha1TileEntity> {
	/**
	 * The animatable argument is ignored, so every placed instance gets the same three assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaicha1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaicha_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaicha1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaicha_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaicha1TileEntity animatable) {
		// Resolves under assets/veldenia/, so this path must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaicha_1.png");
	}
}
