/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua7TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua7TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua7BlockModel extends GeoModel<Chuansongdizanghua7TileEntity> {
	/**
	 * A new ResourceLocation is parsed on every call rather than cached. A character that
	 * ResourceLocation does not allow in the string would make parse throw.
	 */
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_7.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_7.png");
	}
}
