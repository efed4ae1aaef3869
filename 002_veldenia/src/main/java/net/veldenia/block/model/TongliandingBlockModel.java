/*
 * Names the GeckoLib animation, geometry and texture files for TongliandingTileEntity, all under
 * the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.TongliandingTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TongliandingBlockModel extends GeoModel<TongliandingTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(TongliandingTileEntity animatable) {
		// Nothing from the animatable is read, so every instance shares these files; each path
		// differs only by folder and extension around tonglianding.
		return ResourceLocation.parse("veldenia:animations/tonglianding.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TongliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/tonglianding.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TongliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/tonglianding.png");
	}
}
