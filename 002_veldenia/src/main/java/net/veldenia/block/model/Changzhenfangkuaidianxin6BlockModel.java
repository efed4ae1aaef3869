/*
 * GeckoLib model that points the renderer for Changzhenfangkuaidianxin6TileEntity at one fixed
 * animation, geometry and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidianxin6TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidianxin6BlockModel extends GeoModel<Changzhenfangkuaidianxin6TileEntity> {
	/**
	 * The instance is never read, so every placed block shares the same three assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidianxin6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidianxin_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidianxin6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidianxin_6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidianxin6TileEntity animatable) {
		// Resolved under assets/veldenia/, so the string must match the texture file name exactly.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidianxin_6.png");
	}
}
