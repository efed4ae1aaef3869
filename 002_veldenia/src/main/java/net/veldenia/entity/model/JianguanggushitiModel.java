/*
 * Gives GeckoLib the unchanging animation and geometry JSON for JianguanggushitiEntity and a
 * texture path worked out from each entity instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JianguanggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JianguanggushitiModel extends GeoModel<JianguanggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(JianguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jianguanggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JianguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jianguanggushiti.geo.json");
	}

	/**
	 * getTexture() is read on every call, so "ao" yields veldenia:textures/entities/ao.png;
	 * uppercase letters or spaces in the name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(JianguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
