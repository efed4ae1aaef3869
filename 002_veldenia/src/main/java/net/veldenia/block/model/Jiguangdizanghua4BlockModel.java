/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Jiguangdizanghua4TileEntity. The animatable argument is never read, so every instance renders
 * with the same assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Jiguangdizanghua4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Jiguangdizanghua4BlockModel extends GeoModel<Jiguangdizanghua4TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Jiguangdizanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/jiguangdizanghua_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Jiguangdizanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/jiguangdizanghua_4.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/jiguangdizanghua_4.png, which is looked
	 * up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Jiguangdizanghua4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/jiguangdizanghua_4.png");
	}
}
