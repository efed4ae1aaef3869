/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai210TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai210TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai210BlockModel extends GeoModel<Chengzhenfangkuai210TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai210TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_210.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai210TileEntity animatable) {
		// Splitting at the colon gives namespace veldenia and path
		// geo/chengzhenfangkuai_210.geo.json, found under assets/veldenia; the animatable argument
		// is unused.
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_210.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai210TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_210.png");
	}
}
