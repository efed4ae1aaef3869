/*
 * Provides GeckoLib with fixed daoguanggushiti animation and geometry JSON for
 * DaoguanggushitiEntity, plus a texture path derived from each instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DaoguanggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DaoguanggushitiModel extends GeoModel<DaoguanggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(DaoguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/daoguanggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DaoguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/daoguanggushiti.geo.json");
	}

	/**
	 * The returned name is used verbatim as the PNG file name, and parse throws if it contains
	 * characters outside the allowed path set.
	 */
	@Override
	public ResourceLocation getTextureResource(DaoguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
