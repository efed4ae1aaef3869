/*
 * GeckoLib model that maps Changzhenfangkuaidianxin7TileEntity to a single animation file,
 * geometry file and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidianxin7TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidianxin7BlockModel extends GeoModel<Changzhenfangkuaidianxin7TileEntity> {
	/**
	 * The animatable argument is unused, so all instances of this kind get identical assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidianxin7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidianxin_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidianxin7TileEntity animatable) {
		// Resolves under assets/veldenia/; this path has to match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidianxin_7.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidianxin7TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidianxin_7.png");
	}
}
