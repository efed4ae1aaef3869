/*
 * Gives GeckoLib the asset paths for this entity: a fixed animation file, a fixed geometry file,
 * and a texture whose name the entity decides on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.KongjianbenghuaitexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KongjianbenghuaitexiaoModel extends GeoModel<KongjianbenghuaitexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(KongjianbenghuaitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/kongjianbenghuaitexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KongjianbenghuaitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/kongjianbenghuaitexiao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KongjianbenghuaitexiaoEntity entity) {
		// The stem must be a legal resource path segment, since the joined string is parsed and an
		// illegal character makes parsing fail.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
