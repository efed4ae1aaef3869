/*
 * GeckoLib model that gives the renderer for Changzhenfangkuaicha5TileEntity one animation file,
 * one geometry file and one texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaicha5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaicha5BlockModel extends GeoModel<Changzhenfangkuaicha5TileEntity> {
	/**
	 * The instance is not read, so every placed block shares these three assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaicha5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaicha_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaicha5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaicha_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaicha5TileEntity animatable) {
		// Resolved under assets/veldenia/, so this must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaicha_5.png");
	}
}
