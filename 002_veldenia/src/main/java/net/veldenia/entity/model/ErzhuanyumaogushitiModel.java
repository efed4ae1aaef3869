/*
 * Maps ErzhuanyumaogushitiEntity to its fixed animation and geometry JSON under the veldenia
 * namespace, and to a texture whose file name each entity instance supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ErzhuanyumaogushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ErzhuanyumaogushitiModel extends GeoModel<ErzhuanyumaogushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ErzhuanyumaogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/erzhuanyumaogushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ErzhuanyumaogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/erzhuanyumaogushiti.geo.json");
	}

	/**
	 * getTexture() decides the file, so "d" resolves to veldenia:textures/entities/d.png; the .png
	 * suffix is added here and must not be part of that name.
	 */
	@Override
	public ResourceLocation getTextureResource(ErzhuanyumaogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
