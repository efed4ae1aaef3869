/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * JinliandingTileEntity. The animatable argument is never read, so every instance renders alike.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.JinliandingTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JinliandingBlockModel extends GeoModel<JinliandingTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(JinliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/jinlianding.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JinliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/jinlianding.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/jinlianding.png, which is looked up
	 * under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(JinliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/jinlianding.png");
	}
}
