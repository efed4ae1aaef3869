/*
 * Gives GeckoLib the dianyuanerzhuan animation and geometry JSON for DianyuanerzhuanEntity. Both
 * are constant, while the texture path is built from each entity instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DianyuanerzhuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DianyuanerzhuanModel extends GeoModel<DianyuanerzhuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(DianyuanerzhuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dianyuanerzhuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DianyuanerzhuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dianyuanerzhuan.geo.json");
	}

	/**
	 * The texture is read from the entity on every call and framed as textures/entities/<name>.png
	 * in the veldenia namespace.
	 */
	@Override
	public ResourceLocation getTextureResource(DianyuanerzhuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
