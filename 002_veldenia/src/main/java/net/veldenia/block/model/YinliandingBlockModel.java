/*
 * Maps YinliandingTileEntity to its GeckoLib animation, geometry and texture files in the veldenia
 * namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.YinliandingTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YinliandingBlockModel extends GeoModel<YinliandingTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(YinliandingTileEntity animatable) {
		// The animatable is unused, so all instances share these; YinliandingDisplayModel returns
		// identical paths.
		return ResourceLocation.parse("veldenia:animations/yinlianding.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YinliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/yinlianding.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YinliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/yinlianding.png");
	}
}
