/*
 * Points GeckoLib at the fixed veldenia geometry, animation and texture files used to render
 * Changzhenfangkuaizhiwu6TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaizhiwu6TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaizhiwu6BlockModel extends GeoModel<Changzhenfangkuaizhiwu6TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaizhiwu6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaizhiwu_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaizhiwu6TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaizhiwu_6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaizhiwu6TileEntity animatable) {
		// Only the folder and the .png extension differ from the geo and animation strings, so
		// renaming changzhenfangkuaizhiwu_6 means editing all three strings together.
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaizhiwu_6.png");
	}
}
