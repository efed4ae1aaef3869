/*
 * Gives GeckoLib fixed animation and geometry locations for YanXuQuanEntity, with the texture
 * location taken from the entity's getTexture() result.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YanXuQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YanXuQuanModel extends GeoModel<YanXuQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(YanXuQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yan_xu_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YanXuQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yan_xu_quan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YanXuQuanEntity entity) {
		// The name must be a valid lowercase resource path, or parse throws while building this
		// location.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
