/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for DiCangHuaTileEntity.
 * The argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.DiCangHuaTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DiCangHuaBlockModel extends GeoModel<DiCangHuaTileEntity> {
	/**
	 * Each call parses a new ResourceLocation. The part after the colon,
	 * animations/di_cang_hua.animation.json, becomes the path under namespace veldenia.
	 */
	@Override
	public ResourceLocation getAnimationResource(DiCangHuaTileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/di_cang_hua.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DiCangHuaTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/di_cang_hua.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DiCangHuaTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/di_cang_hua.png");
	}
}
