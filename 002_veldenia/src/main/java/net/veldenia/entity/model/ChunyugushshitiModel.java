/*
 * Provides GeckoLib with the chunyugushshiti animation and geometry resources for
 * ChunyugushshitiEntity. It also provides a texture path that follows each entity instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ChunyugushshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChunyugushshitiModel extends GeoModel<ChunyugushshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ChunyugushshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/chunyugushshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChunyugushshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/chunyugushshiti.geo.json");
	}

	/**
	 * Each call asks the entity for its texture name again, so a changed getTexture value takes
	 * effect on the next lookup.
	 */
	@Override
	public ResourceLocation getTextureResource(ChunyugushshitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
