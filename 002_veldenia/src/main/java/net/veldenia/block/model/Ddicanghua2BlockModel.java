/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Ddicanghua2TileEntity. The argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Ddicanghua2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Ddicanghua2BlockModel extends GeoModel<Ddicanghua2TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Ddicanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/ddicanghua_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Ddicanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/ddicanghua_2.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/ddicanghua_2.png, which is looked up
	 * under assets/veldenia/ in resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Ddicanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/ddicanghua_2.png");
	}
}
