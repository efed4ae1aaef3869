/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for
 * Chengzhenfangkuai4TileEntity. The argument passed in is ignored, so all instances share one set
 * of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai4TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai4BlockModel extends GeoModel<Chengzhenfangkuai4TileEntity> {
	/**
	 * A new ResourceLocation is parsed on every call rather than cached. A character that
	 * ResourceLocation does not allow in the string would make parse throw.
	 */
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai4TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_4.png");
	}
}
