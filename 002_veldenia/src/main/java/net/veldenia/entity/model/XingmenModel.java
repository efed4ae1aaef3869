/*
 * Gives GeoModel fixed xingmen animation and geometry locations for XingmenEntity, ignoring the
 * entity argument, and a texture location read from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XingmenEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XingmenModel extends GeoModel<XingmenEntity> {
	@Override
	public ResourceLocation getAnimationResource(XingmenEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xingmen.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XingmenEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xingmen.geo.json");
	}

	/**
	 * If getTexture() returns "h", this parses veldenia:textures/entities/h.png.
	 */
	@Override
	public ResourceLocation getTextureResource(XingmenEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
