/*
 * Gives GeckoLib constant geometry, animation and texture locations for rendering
 * Chengzhenfangkuai34TileEntity.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Chengzhenfangkuai34TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chengzhenfangkuai34BlockModel extends GeoModel<Chengzhenfangkuai34TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Chengzhenfangkuai34TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/chengzhenfangkuai_34.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chengzhenfangkuai34TileEntity animatable) {
		// parse gives namespace veldenia and path geo/chengzhenfangkuai_34.geo.json, looked up
		// under assets/veldenia; the animatable argument plays no part in the result.
		return ResourceLocation.parse("veldenia:geo/chengzhenfangkuai_34.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Chengzhenfangkuai34TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/chengzhenfangkuai_34.png");
	}
}
