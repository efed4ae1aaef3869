/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai29TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai29TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai29BlockModel extends GeoModel<Chengzhenfangkuai29TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai29TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_29.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai29TileEntity animatable) {
		// Splitting at the colon gives namespace veldenia and path
		// geo/chengzhenfangkuai_29.geo.json, found under assets/veldenia; the animatable is
		// unused.
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_29.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai29TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_29.png");
	}
}
