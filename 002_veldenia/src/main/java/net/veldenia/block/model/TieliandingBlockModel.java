/*
 * Maps TieliandingTileEntity to its GeckoLib animation, geometry and texture files in the veldenia
 * namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.TieliandingTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TieliandingBlockModel extends GeoModel<TieliandingTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(TieliandingTileEntity animatable) {
		// The animatable is ignored, so per-instance variation is impossible here; the three paths
		// share the base name tielianding with different folders.
		return ResourceLocation.parse("veldenia:animations/tielianding.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TieliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/tielianding.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TieliandingTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/tielianding.png");
	}
}
