/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai6TileEntity. The argument passed in is ignored, so all instances share one set
 * of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai6TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai6BlockModel extends GeoModel<Chengzhenfangkuai6TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_6.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/chengzhenfangkuai_6.png, which is
	 * looked up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_6.png");
	}
}
