/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai37TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai37TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai37BlockModel extends GeoModel<Chengzhenfangkuai37TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai37TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_37.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai37TileEntity animatable) {
		// Splitting at the colon gives namespace veldenia and path
		// geo/chengzhenfangkuai_37.geo.json, found under assets/veldenia; the animatable argument
		// is never read.
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_37.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai37TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_37.png");
	}
}
