/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai5TileEntity. The argument passed in is ignored, so all instances share one set
 * of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai5BlockModel extends GeoModel<Chengzhenfangkuai5TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_5.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/chengzhenfangkuai_5.geo.json. Nothing here derives the path,
	 * so renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_5.png");
	}
}
