/*
 * Gives GeoModel the xiao_ying_4 animation and geometry for all XiaoYing4Entity instances, with
 * one texture per instance chosen through getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYing4Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYing4Model extends GeoModel<XiaoYing4Entity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYing4Entity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_ying_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYing4Entity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_ying_4.geo.json");
	}

	/**
	 * Adds the folder and .png around that name; names with uppercase letters or spaces make
	 * ResourceLocation.parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYing4Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
