/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai25TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai25TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai25BlockModel extends GeoModel<Chengzhenfangkuai25TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai25TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_25.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai25TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_25.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai25TileEntity animatable) {
		// The base name chengzhenfangkuai_25 matches the geo and animation strings, with only the
		// folder and extension changed, so all three strings move together on a rename.
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_25.png");
	}
}
