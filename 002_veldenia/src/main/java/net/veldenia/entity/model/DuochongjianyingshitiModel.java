/*
 * Resolves the resources GeckoLib needs to draw DuochongjianyingshitiEntity: one fixed animation
 * file, one fixed geometry file, and a texture chosen from the entity's own state.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DuochongjianyingshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DuochongjianyingshitiModel extends GeoModel<DuochongjianyingshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(DuochongjianyingshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/duochongjianyingshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DuochongjianyingshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/duochongjianyingshiti.geo.json");
	}

	/**
	 * The per-entity texture name is inserted into the path, so "c" gives
	 * veldenia:textures/entities/c.png; uppercase letters or spaces in that name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(DuochongjianyingshitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
