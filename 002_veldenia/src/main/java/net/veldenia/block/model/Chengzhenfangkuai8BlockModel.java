/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai8TileEntity. The argument passed in is ignored, so all instances share one set
 * of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai8TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai8BlockModel extends GeoModel<Chengzhenfangkuai8TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai8TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_8.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/chengzhenfangkuai_8.geo.json. Nothing here derives the path,
	 * so renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai8TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_8.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai8TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_8.png");
	}
}
