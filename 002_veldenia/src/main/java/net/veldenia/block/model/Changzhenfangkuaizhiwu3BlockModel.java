/*
 * Points GeckoLib at the fixed veldenia geometry, animation and texture files used to render
 * Changzhenfangkuaizhiwu3TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaizhiwu3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaizhiwu3BlockModel extends GeoModel<Changzhenfangkuaizhiwu3TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaizhiwu3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaizhiwu_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaizhiwu3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaizhiwu_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaizhiwu3TileEntity animatable) {
		// The base name changzhenfangkuaizhiwu_3 matches the geo and animation strings, with only
		// the folder and extension changed, so a rename must update all three.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaizhiwu_3.png");
	}
}
