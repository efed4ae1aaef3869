/*
 * Gives GeckoLib YueAoYanQuanEntity's constant animation and geometry locations, and a texture
 * location built from the name the entity returns.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YueAoYanQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YueAoYanQuanModel extends GeoModel<YueAoYanQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(YueAoYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yue_ao_yan_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YueAoYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yue_ao_yan_quan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YueAoYanQuanEntity entity) {
		// Only the texture varies between instances; "w" resolves to
		// veldenia:textures/entities/w.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
