/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * JinglianzhiluTileEntity. The animatable argument is never read, so every instance renders alike.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.JinglianzhiluTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JinglianzhiluBlockModel extends GeoModel<JinglianzhiluTileEntity> {
	/**
	 * A new ResourceLocation is parsed on every call rather than cached. A character that
	 * ResourceLocation does not allow in the string would make parse throw.
	 */
	@Override
	public ResourceLocation getAnimationResource(JinglianzhiluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/jinglianzhilu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JinglianzhiluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/jinglianzhilu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JinglianzhiluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/jinglianzhilu.png");
	}
}
