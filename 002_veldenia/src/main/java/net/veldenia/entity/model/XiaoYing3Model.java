/*
 * Returns the parsed veldenia resource locations GeoModel uses to render XiaoYing3Entity.
 * Animation and geometry are hard-coded to xiao_ying_3, and the texture is read from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYing3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYing3Model extends GeoModel<XiaoYing3Entity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYing3Entity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_ying_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYing3Entity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_ying_3.geo.json");
	}

	/**
	 * The entity's texture name becomes the file stem under textures/entities/.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYing3Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
