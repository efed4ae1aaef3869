/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai39TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai39TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai39BlockModel extends GeoModel<Chengzhenfangkuai39TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai39TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_39.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/chengzhenfangkuai_39.geo.json. Nothing here derives the
	 * path, so renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai39TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_39.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai39TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_39.png");
	}
}
