/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai33TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai33TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai33BlockModel extends GeoModel<Chengzhenfangkuai33TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai33TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_33.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai33TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_33.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai33TileEntity animatable) {
		// Only the folder and extension differ from the geo and animation strings, so a rename of
		// chengzhenfangkuai_33 must update all three strings.
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_33.png");
	}
}
