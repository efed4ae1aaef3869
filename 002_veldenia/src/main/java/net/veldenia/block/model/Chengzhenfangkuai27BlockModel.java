/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai27TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai27TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai27BlockModel extends GeoModel<Chengzhenfangkuai27TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai27TileEntity animatable) {
		// The animatable is ignored, so every instance plays from one animation file; the string
		// is parsed on each call, and parse throws on a character ResourceLocation rejects.
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_27.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai27TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_27.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai27TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_27.png");
	}
}
