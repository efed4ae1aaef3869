/*
 * Gives GeoModel the xu_ying_gui animation and geometry for every XuYingGuiEntity and lets each
 * instance name its own texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuYingGuiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuYingGuiModel extends GeoModel<XuYingGuiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuYingGuiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xu_ying_gui.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuYingGuiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xu_ying_gui.geo.json");
	}

	/**
	 * Frames getTexture() with textures/entities/ and .png; parse throws if that name has
	 * uppercase letters or spaces.
	 */
	@Override
	public ResourceLocation getTextureResource(XuYingGuiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
