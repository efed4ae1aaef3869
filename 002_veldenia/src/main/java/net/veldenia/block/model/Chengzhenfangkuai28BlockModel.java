/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai28TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai28TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai28BlockModel extends GeoModel<Chengzhenfangkuai28TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai28TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_28.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai28TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_28.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai28TileEntity animatable) {
		// Only the folder and extension differ from the geo and animation strings, so renaming
		// chengzhenfangkuai_28 means editing all three strings in step.
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_28.png");
	}
}
