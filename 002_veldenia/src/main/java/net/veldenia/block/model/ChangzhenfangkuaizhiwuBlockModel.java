/*
 * Points GeckoLib at the fixed veldenia geometry, animation and texture files used to render
 * ChangzhenfangkuaizhiwuTileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.ChangzhenfangkuaizhiwuTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChangzhenfangkuaizhiwuBlockModel extends GeoModel<ChangzhenfangkuaizhiwuTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(ChangzhenfangkuaizhiwuTileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaizhiwu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChangzhenfangkuaizhiwuTileEntity animatable) {
		// The split at the colon yields namespace veldenia and path
		// geo/changzhenfangkuaizhiwu.geo.json, looked up under assets/veldenia; no field of the
		// animatable is read.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaizhiwu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ChangzhenfangkuaizhiwuTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaizhiwu.png");
	}
}
