/*
 * Points GeoModel at the xiao_ying_2 animation and geometry files for every XiaoYing2Entity,
 * leaving the choice of texture to each instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYing2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYing2Model extends GeoModel<XiaoYing2Entity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYing2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_ying_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYing2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_ying_2.geo.json");
	}

	/**
	 * If getTexture() gives "n", this resolves to veldenia:textures/entities/n.png, so instances
	 * differ only in texture.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYing2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
