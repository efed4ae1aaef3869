/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * ChengZhenFengKuai1TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.ChengZhenFengKuai1TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChengZhenFengKuai1BlockModel extends GeoModel<ChengZhenFengKuai1TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(ChengZhenFengKuai1TileEntity animatable) {
		// The asset base name is cheng_zhen_feng_kuai_1, not the class name; the animatable is
		// ignored, and parse throws on any character ResourceLocation rejects.
		return ResourceLocation.parse("veldenia:animations/cheng_zhen_feng_kuai_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChengZhenFengKuai1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/cheng_zhen_feng_kuai_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ChengZhenFengKuai1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/cheng_zhen_feng_kuai_1.png");
	}
}
