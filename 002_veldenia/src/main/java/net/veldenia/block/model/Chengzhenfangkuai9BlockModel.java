/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai9TileEntity. The argument passed in is ignored, so all instances share one set
 * of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai9TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai9BlockModel extends GeoModel<Chengzhenfangkuai9TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai9TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_9.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai9TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_9.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/chengzhenfangkuai_9.png, which is
	 * looked up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai9TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_9.png");
	}
}
