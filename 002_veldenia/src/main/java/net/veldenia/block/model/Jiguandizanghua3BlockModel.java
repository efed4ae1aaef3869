/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Jiguandizanghua3TileEntity. The animatable argument is never read, so every instance renders
 * alike.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Jiguandizanghua3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Jiguandizanghua3BlockModel extends GeoModel<Jiguandizanghua3TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Jiguandizanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/jiguandizanghua_3.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/jiguandizanghua_3.geo.json. Nothing here derives the path,
	 * so renaming that asset means editing this literal.
	 */
	@Override
	public ResourceLocation getModelResource(Jiguandizanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/jiguandizanghua_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Jiguandizanghua3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/jiguandizanghua_3.png");
	}
}
