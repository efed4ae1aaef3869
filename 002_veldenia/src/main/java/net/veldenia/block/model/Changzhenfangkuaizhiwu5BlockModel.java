/*
 * Points GeckoLib at the fixed veldenia geometry, animation and texture files used to render
 * Changzhenfangkuaizhiwu5TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaizhiwu5TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaizhiwu5BlockModel extends GeoModel<Changzhenfangkuaizhiwu5TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaizhiwu5TileEntity animatable) {
		// Because the animatable is not consulted, all instances share this animation file; each
		// call builds a new ResourceLocation, and parse throws on a disallowed character.
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaizhiwu_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaizhiwu5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaizhiwu_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaizhiwu5TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaizhiwu_5.png");
	}
}
