/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Jiguandizanghua2TileEntity. The animatable argument is never read, so every instance renders
 * alike.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Jiguandizanghua2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Jiguandizanghua2BlockModel extends GeoModel<Jiguandizanghua2TileEntity> {
	/**
	 * Each call parses a new ResourceLocation. The text before the colon becomes the namespace and
	 * the rest becomes the path, for example veldenia and
	 * animations/jiguandizanghua_2.animation.json.
	 */
	@Override
	public ResourceLocation getAnimationResource(Jiguandizanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/jiguandizanghua_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Jiguandizanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/jiguandizanghua_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Jiguandizanghua2TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/jiguandizanghua_2.png");
	}
}
