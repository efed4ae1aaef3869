/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai36TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai36TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai36BlockModel extends GeoModel<Chengzhenfangkuai36TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai36TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_36.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai36TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_36.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai36TileEntity animatable) {
		// The base name chengzhenfangkuai_36 matches the geo and animation strings, with only the
		// folder and extension changed, so a rename must touch all three.
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_36.png");
	}
}
