/*
 * Gives GeckoLib the animation, geometry and texture files for TielianchiluTileEntity, all in the
 * veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.TielianchiluTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TielianchiluBlockModel extends GeoModel<TielianchiluTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(TielianchiluTileEntity animatable) {
		// The argument is never consulted, so every instance uses these fixed files; parse yields
		// namespace veldenia and path animations/tielianchilu.animation.json.
		return ResourceLocation.parse("veldenia:animations/tielianchilu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TielianchiluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/tielianchilu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TielianchiluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/tielianchilu.png");
	}
}
