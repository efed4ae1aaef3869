/*
 * Maps DilaoleiguantoulangEntity onto the constant dilaoleiguantoulang animation and geo JSON in
 * the veldenia namespace. It also maps the entity onto a texture chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DilaoleiguantoulangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DilaoleiguantoulangModel extends GeoModel<DilaoleiguantoulangEntity> {
	@Override
	public ResourceLocation getAnimationResource(DilaoleiguantoulangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dilaoleiguantoulang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DilaoleiguantoulangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dilaoleiguantoulang.geo.json");
	}

	/**
	 * Concatenates the getTexture result into the path, so "s" resolves to
	 * veldenia:textures/entities/s.png.
	 */
	@Override
	public ResourceLocation getTextureResource(DilaoleiguantoulangEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
