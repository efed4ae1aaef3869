/*
 * Maps XiaoYing5Entity to its GeoModel resources: fixed xiao_ying_5 animation and geometry paths
 * that ignore the argument, and a texture path built from entity state.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYing5Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYing5Model extends GeoModel<XiaoYing5Entity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYing5Entity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_ying_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYing5Entity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_ying_5.geo.json");
	}

	/**
	 * If getTexture() returns "p", the location is veldenia:textures/entities/p.png.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYing5Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
