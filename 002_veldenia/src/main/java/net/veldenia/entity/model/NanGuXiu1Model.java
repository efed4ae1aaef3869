/*
 * Maps NanGuXiu1Entity to its GeckoLib resources: the animation and geometry paths are constant
 * and ignore the entity, and only the texture depends on the instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.NanGuXiu1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NanGuXiu1Model extends GeoModel<NanGuXiu1Entity> {
	@Override
	public ResourceLocation getAnimationResource(NanGuXiu1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/nan_gu_xiu_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NanGuXiu1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/nan_gu_xiu_1.geo.json");
	}

	/**
	 * The entity's getTexture() string becomes the file stem, e.g. abc gives
	 * veldenia:textures/entities/abc.png; characters a resource path disallows make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(NanGuXiu1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
