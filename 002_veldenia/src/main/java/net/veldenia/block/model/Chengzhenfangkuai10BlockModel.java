/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai10TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai10TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai10BlockModel extends GeoModel<Chengzhenfangkuai10TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai10TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_10.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai10TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_10.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai10TileEntity animatable) {
		// The base name chengzhenfangkuai_10 is shared with the geo and animation strings, so
		// renaming the asset requires changing all three strings together.
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_10.png");
	}
}
