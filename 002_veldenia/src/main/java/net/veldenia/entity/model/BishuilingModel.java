/*
 * Points GeckoLib at the bishuiling animation and geometry JSON in the veldenia namespace for
 * BishuilingEntity. It also builds a texture path from the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BishuilingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BishuilingModel extends GeoModel<BishuilingEntity> {
	@Override
	public ResourceLocation getAnimationResource(BishuilingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bishuiling.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BishuilingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bishuiling.geo.json");
	}

	/**
	 * For a getTexture value of "c", this yields veldenia:textures/entities/c.png, and that PNG
	 * file must exist.
	 */
	@Override
	public ResourceLocation getTextureResource(BishuilingEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
