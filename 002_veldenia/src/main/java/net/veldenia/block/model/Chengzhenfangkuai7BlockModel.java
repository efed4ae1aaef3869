/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai7TileEntity. The argument passed in is ignored, so all instances share one set
 * of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai7TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai7BlockModel extends GeoModel<Chengzhenfangkuai7TileEntity> {
	/**
	 * Each call parses a new ResourceLocation. The text before the colon becomes the namespace and
	 * the rest becomes the path, for example veldenia and
	 * animations/chengzhenfangkuai_7.animation.json.
	 */
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_7.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_7.png");
	}
}
