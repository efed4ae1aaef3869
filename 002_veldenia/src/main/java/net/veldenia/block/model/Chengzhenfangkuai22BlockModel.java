/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai22TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai22TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai22BlockModel extends GeoModel<Chengzhenfangkuai22TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai22TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_22.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai22TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_22.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai22TileEntity animatable) {
		// Only the folder and extension differ from the geo and animation strings, so a rename of
		// chengzhenfangkuai_22 has to change all three strings.
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_22.png");
	}
}
