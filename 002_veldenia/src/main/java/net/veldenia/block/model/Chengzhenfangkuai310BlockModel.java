/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai310TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai310TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai310BlockModel extends GeoModel<Chengzhenfangkuai310TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai310TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_310.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai310TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_310.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai310TileEntity animatable) {
		// The base name chengzhenfangkuai_310 is shared with the geo and animation strings, so
		// renaming the asset means changing all three strings together.
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_310.png");
	}
}
