/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai23TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai23TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai23BlockModel extends GeoModel<Chengzhenfangkuai23TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai23TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_23.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai23TileEntity animatable) {
		// The colon separates namespace veldenia from path geo/chengzhenfangkuai_23.geo.json,
		// resolved under assets/veldenia; the animatable argument does not affect the result.
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_23.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai23TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_23.png");
	}
}
