/*
 * Gives GeoModel the resources for XijuanbahuangshitiEntity: constant xijuanbahuangshiti animation
 * and geometry paths shared by all instances, plus a texture that each instance names itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XijuanbahuangshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XijuanbahuangshitiModel extends GeoModel<XijuanbahuangshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XijuanbahuangshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xijuanbahuangshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XijuanbahuangshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xijuanbahuangshiti.geo.json");
	}

	/**
	 * For a getTexture() value of "e", the result is veldenia:textures/entities/e.png, read fresh
	 * on every call.
	 */
	@Override
	public ResourceLocation getTextureResource(XijuanbahuangshitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
