/*
 * Points GeckoLib at the animation, geometry and texture files for YinlianbailuTileEntity, all
 * under the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.YinlianbailuTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YinlianbailuBlockModel extends GeoModel<YinlianbailuTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(YinlianbailuTileEntity animatable) {
		// Same paths as YinlianbailuDisplayModel returns; the animatable is ignored, so every
		// placed instance shares one set of assets.
		return ResourceLocation.parse("veldenia:animations/yinlianbailu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YinlianbailuTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/yinlianbailu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YinlianbailuTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/yinlianbailu.png");
	}
}
