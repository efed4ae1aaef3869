/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Jiguandizanghua1TileEntity. The animatable argument is never read, so every instance renders
 * alike.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Jiguandizanghua1TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Jiguandizanghua1BlockModel extends GeoModel<Jiguandizanghua1TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Jiguandizanghua1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/jiguandizanghua_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Jiguandizanghua1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/jiguandizanghua_1.geo.json");
	}

	/**
	 * Parses to namespace veldenia and path textures/block/jiguandizanghua_1.png, which is looked
	 * up under assets/veldenia/ in the loaded resource packs.
	 */
	@Override
	public ResourceLocation getTextureResource(Jiguandizanghua1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/jiguandizanghua_1.png");
	}
}
