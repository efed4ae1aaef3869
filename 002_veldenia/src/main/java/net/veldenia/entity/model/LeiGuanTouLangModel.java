/*
 * Hands GeckoLib the resources for drawing this entity: two constant JSON paths and a texture path
 * assembled from the entity's reported name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LeiGuanTouLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LeiGuanTouLangModel extends GeoModel<LeiGuanTouLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(LeiGuanTouLangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/lei_guan_tou_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LeiGuanTouLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/lei_guan_tou_lang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LeiGuanTouLangEntity entity) {
		// A name of "g" gives veldenia:textures/entities/g.png; characters outside those a
		// resource path allows make the parse fail.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
