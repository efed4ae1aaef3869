/*
 * Supplies fixed dilaojiejie animation and geometry JSON for DilaojiejieEntity, and a texture path
 * derived from each instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DilaojiejieEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DilaojiejieModel extends GeoModel<DilaojiejieEntity> {
	@Override
	public ResourceLocation getAnimationResource(DilaojiejieEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dilaojiejie.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DilaojiejieEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dilaojiejie.geo.json");
	}

	/**
	 * getTexture provides only the bare file name; the textures/entities/ directory and the .png
	 * extension are added around it here.
	 */
	@Override
	public ResourceLocation getTextureResource(DilaojiejieEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
