/*
 * Points GeckoLib at the fixed veldenia geometry, animation and texture files used to render
 * Changzhenfangkuaizhiwu2TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaizhiwu2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaizhiwu2BlockModel extends GeoModel<Changzhenfangkuaizhiwu2TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaizhiwu2TileEntity animatable) {
		// The animatable is ignored, so every instance shares one animation file; the string is
		// parsed again on each call, and parse throws on a character ResourceLocation rejects.
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaizhiwu_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaizhiwu2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaizhiwu_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaizhiwu2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaizhiwu_2.png");
	}
}
