/*
 * Resolves the GeckoLib resources for JiangherixiaEntity: constant animation and geometry paths,
 * and a texture path built from the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JiangherixiaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JiangherixiaModel extends GeoModel<JiangherixiaEntity> {
	@Override
	public ResourceLocation getAnimationResource(JiangherixiaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jiangherixia.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JiangherixiaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jiangherixia.geo.json");
	}

	/**
	 * With getTexture() returning "am", this gives veldenia:textures/entities/am.png; characters
	 * illegal in a resource path make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(JiangherixiaEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
