/*
 * Names the GeckoLib files used to draw this entity, with constant animation and geometry paths
 * and a texture chosen by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.MantianfeixueEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MantianfeixueModel extends GeoModel<MantianfeixueEntity> {
	@Override
	public ResourceLocation getAnimationResource(MantianfeixueEntity entity) {
		return ResourceLocation.parse("veldenia:animations/mantianfeixue.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MantianfeixueEntity entity) {
		return ResourceLocation.parse("veldenia:geo/mantianfeixue.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MantianfeixueEntity entity) {
		// The returned stem must use only characters a resource path allows, or parsing the
		// combined string fails.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
