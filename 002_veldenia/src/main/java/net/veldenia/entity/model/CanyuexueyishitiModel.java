/*
 * Supplies GeckoLib with the canyuexueyishiti animation and geometry JSON for
 * CanyuexueyishitiEntity. It also supplies a texture location that depends on the entity instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.CanyuexueyishitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CanyuexueyishitiModel extends GeoModel<CanyuexueyishitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(CanyuexueyishitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/canyuexueyishiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CanyuexueyishitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/canyuexueyishiti.geo.json");
	}

	/**
	 * The texture is read through the entity's getTexture on each render lookup. A returned "e"
	 * gives veldenia:textures/entities/e.png.
	 */
	@Override
	public ResourceLocation getTextureResource(CanyuexueyishitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
