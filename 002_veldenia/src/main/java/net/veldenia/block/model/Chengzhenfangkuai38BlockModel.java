/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai38TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai38TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai38BlockModel extends GeoModel<Chengzhenfangkuai38TileEntity> {
	/**
	 * Each call parses a new ResourceLocation. The text before the colon becomes the namespace and
	 * the rest becomes the path, for example veldenia and
	 * animations/chengzhenfangkuai_38.animation.json.
	 */
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai38TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_38.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai38TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_38.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai38TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_38.png");
	}
}
