/*
 * Resolves HhongtaofuhailingEntity to fixed animation and geometry resources and to a texture path
 * chosen from the entity at render time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HhongtaofuhailingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HhongtaofuhailingModel extends GeoModel<HhongtaofuhailingEntity> {
	@Override
	public ResourceLocation getAnimationResource(HhongtaofuhailingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hhongtaofuhailing.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HhongtaofuhailingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hhongtaofuhailing.geo.json");
	}

	/**
	 * Each call rebuilds the path from getTexture(), so "w" yields
	 * veldenia:textures/entities/w.png; uppercase letters or spaces in the name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(HhongtaofuhailingEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
