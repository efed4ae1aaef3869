/*
 * GeckoLib model that maps Changzhenfangkuaidianxin3TileEntity to a fixed animation file, geometry
 * file and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidianxin3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidianxin3BlockModel extends GeoModel<Changzhenfangkuaidianxin3TileEntity> {
	/**
	 * The instance passed in is ignored, so all placed blocks of this kind share the same assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidianxin3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidianxin_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidianxin3TileEntity animatable) {
		// Resolves under assets/veldenia/; the string has to match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidianxin_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidianxin3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidianxin_3.png");
	}
}
