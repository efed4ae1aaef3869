/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dicanghua4TileEntity.
 * The argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dicanghua4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dicanghua4BlockModel extends GeoModel<Dicanghua4TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Dicanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dicanghua_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dicanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dicanghua_4.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/dicanghua_4.png, which is looked up
	 * under assets/veldenia/ in resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Dicanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dicanghua_4.png");
	}
}
