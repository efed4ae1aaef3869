/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai21TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai21TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai21BlockModel extends GeoModel<Chengzhenfangkuai21TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai21TileEntity animatable) {
		// Every instance gets this same animation file because the animatable is ignored; each
		// call parses the string again, and parse throws on a disallowed character.
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_21.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai21TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_21.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai21TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_21.png");
	}
}
