/*
 * GeckoLib model that points the renderer for ChangzhenfangkuaidianxinTileEntity at one fixed
 * animation, geometry and texture in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.ChangzhenfangkuaidianxinTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChangzhenfangkuaidianxinBlockModel extends GeoModel<ChangzhenfangkuaidianxinTileEntity> {
	/**
	 * The instance passed in is not read, so all placed blocks of this kind share these assets.
	 */
	@Override
	public ResourceLocation getAnimationResource(ChangzhenfangkuaidianxinTileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/changzhenfangkuaidianxin.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChangzhenfangkuaidianxinTileEntity animatable) {
		// Resolves under assets/veldenia/; the string must match the geometry file name exactly.
		return ResourceLocation.parse("veldenia:geo/changzhenfangkuaidianxin.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ChangzhenfangkuaidianxinTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/changzhenfangkuaidianxin.png");
	}
}
