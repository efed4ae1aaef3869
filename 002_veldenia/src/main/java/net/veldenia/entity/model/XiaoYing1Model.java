/*
 * Resolves GeoModel resources for XiaoYing1Entity: the xiao_ying_1 animation and geometry files,
 * shared across instances, and a texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYing1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYing1Model extends GeoModel<XiaoYing1Entity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYing1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_ying_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYing1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_ying_1.geo.json");
	}

	/**
	 * Wraps the getTexture() result in textures/entities/ and .png; parse throws on invalid path
	 * characters.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYing1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
