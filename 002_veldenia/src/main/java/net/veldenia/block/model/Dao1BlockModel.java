/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for Dao1TileEntity. The
 * argument is ignored, so all instances share one set of assets.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.Dao1TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dao1BlockModel extends GeoModel<Dao1TileEntity> {
	@Override
	public ResourceLocation getAnimationResource(Dao1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:animations/dao_1.animation.json");
	}

	/**
	 * Resolves to assets/veldenia/geo/dao_1.geo.json. Renaming that asset means editing this
	 * literal.
	 */
	@Override
	public ResourceLocation getModelResource(Dao1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/dao_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Dao1TileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/dao_1.png");
	}
}
