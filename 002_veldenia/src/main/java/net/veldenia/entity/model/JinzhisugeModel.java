/*
 * Points GeckoLib at this entity's fixed animation and geometry JSON in the veldenia namespace and
 * forms the texture location from the entity's own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JinzhisugeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JinzhisugeModel extends GeoModel<JinzhisugeEntity> {
	@Override
	public ResourceLocation getAnimationResource(JinzhisugeEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jinzhisuge.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JinzhisugeEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jinzhisuge.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JinzhisugeEntity entity) {
		// For example, getTexture() returning "b" makes this veldenia:textures/entities/b.png; the
		// folder and suffix are fixed here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
