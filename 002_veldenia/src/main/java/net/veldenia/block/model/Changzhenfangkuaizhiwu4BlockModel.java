/*
 * Points GeckoLib at the fixed veldenia geometry, animation and texture files used to render
 * Changzhenfangkuaizhiwu4TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaizhiwu4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaizhiwu4BlockModel extends GeoModel<Changzhenfangkuaizhiwu4TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaizhiwu4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaizhiwu_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaizhiwu4TileEntity animatable) {
		// Splitting at the colon gives namespace veldenia and path
		// geo/changzhenfangkuaizhiwu_4.geo.json, found under assets/veldenia; the animatable
		// argument is never read here.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaizhiwu_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaizhiwu4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaizhiwu_4.png");
	}
}
