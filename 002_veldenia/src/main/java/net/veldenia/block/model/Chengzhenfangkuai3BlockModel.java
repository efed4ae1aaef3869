/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai3TileEntity. The argument passed in is ignored, so all instances share one set
 * of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai3BlockModel extends GeoModel<Chengzhenfangkuai3TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_3.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/chengzhenfangkuai_3.png, which is
	 * looked up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_3.png");
	}
}
