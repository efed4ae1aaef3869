/*
 * GeckoLib model that hands the renderer for Changzhenfangkuaidushi3TileEntity one animation, one
 * geometry and one texture, all in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Changzhenfangkuaidushi3TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Changzhenfangkuaidushi3BlockModel extends GeoModel<Changzhenfangkuaidushi3TileEntity> {
	/**
	 * The instance is ignored, so all placed blocks of this kind share the same three assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(Changzhenfangkuaidushi3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidushi_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Changzhenfangkuaidushi3TileEntity animatable) {
		// Resolves under assets/veldenia/; this path has to match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidushi_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Changzhenfangkuaidushi3TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidushi_3.png");
	}
}
