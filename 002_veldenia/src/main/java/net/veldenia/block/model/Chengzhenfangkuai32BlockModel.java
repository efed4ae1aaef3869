/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai32TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai32TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai32BlockModel extends GeoModel<Chengzhenfangkuai32TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai32TileEntity animatable) {
		// Because the animatable is not consulted, every instance shares this animation file;
		// parse runs on each call and throws if the string holds a rejected character.
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_32.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai32TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_32.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai32TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_32.png");
	}
}
