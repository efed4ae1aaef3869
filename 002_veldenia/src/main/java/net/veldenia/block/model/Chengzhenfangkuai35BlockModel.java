/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai35TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai35TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai35BlockModel extends GeoModel<Chengzhenfangkuai35TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai35TileEntity animatable) {
		// The animatable is ignored, so all instances share one animation file; each call parses a
		// new ResourceLocation, and parse throws on any disallowed character.
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_35.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai35TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_35.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai35TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_35.png");
	}
}
