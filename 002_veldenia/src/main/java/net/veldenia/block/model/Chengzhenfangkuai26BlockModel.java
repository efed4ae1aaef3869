/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai26TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai26TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai26BlockModel extends GeoModel<Chengzhenfangkuai26TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai26TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_26.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai26TileEntity animatable) {
		// parse yields namespace veldenia and path geo/chengzhenfangkuai_26.geo.json, looked up
		// under assets/veldenia; the animatable argument is never consulted.
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_26.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai26TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_26.png");
	}
}
