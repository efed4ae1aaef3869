/*
 * Returns the GeckoLib animation, geometry and texture locations for this entity; only the texture
 * path changes from one entity to another.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LeiDianLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LeiDianLangModel extends GeoModel<LeiDianLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(LeiDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/lei_dian_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LeiDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/lei_dian_lang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LeiDianLangEntity entity) {
		// Read per instance at render time, so different entities of this type can display
		// different png files.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
