/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai31TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai31TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai31BlockModel extends GeoModel<Chengzhenfangkuai31TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai31TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_31.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai31TileEntity animatable) {
		// The colon splits this into namespace veldenia and path
		// geo/chengzhenfangkuai_31.geo.json, resolved under assets/veldenia; the animatable
		// argument is never read.
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_31.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai31TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_31.png");
	}
}
