/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai24TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai24TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai24BlockModel extends GeoModel<Chengzhenfangkuai24TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai24TileEntity animatable) {
		// Since the animatable is not read, all instances share this animation file; a new
		// ResourceLocation is parsed on each call, and parse throws on a rejected character.
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_24.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai24TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_24.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai24TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_24.png");
	}
}
