/*
 * Resolves GeoModel resources for XiongligushitiEntity. Animation and geometry point at constant
 * xiongligushiti JSON files, so only the texture differs between instances.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiongligushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiongligushitiModel extends GeoModel<XiongligushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiongligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiongligushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiongligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiongligushiti.geo.json");
	}

	/**
	 * If getTexture() yields "j", this gives veldenia:textures/entities/j.png, parsed afresh on
	 * each call.
	 */
	@Override
	public ResourceLocation getTextureResource(XiongligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
