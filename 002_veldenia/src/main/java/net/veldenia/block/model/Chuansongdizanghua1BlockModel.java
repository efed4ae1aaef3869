/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chuansongdizanghua1TileEntity. The animatable argument is never read, so every instance renders
 * with the same three assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chuansongdizanghua1TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chuansongdizanghua1BlockModel extends GeoModel<Chuansongdizanghua1TileEntity> {
	/**
	 * A new ResourceLocation is parsed on every call rather than cached. A character that
	 * ResourceLocation does not allow in the string would make parse throw.
	 */
	@Override
	public ResourceLocation getAnimationResource(Chuansongdizanghua1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chuansongdizanghua_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chuansongdizanghua1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chuansongdizanghua_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chuansongdizanghua1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chuansongdizanghua_1.png");
	}
}
