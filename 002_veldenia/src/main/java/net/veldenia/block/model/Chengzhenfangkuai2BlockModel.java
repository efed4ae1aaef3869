/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai2TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai2BlockModel extends GeoModel<Chengzhenfangkuai2TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai2TileEntity animatable) {
		// All instances share this animation file because the animatable is ignored; each call
		// parses again, and parse throws on a disallowed character.
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_2.png");
	}
}
