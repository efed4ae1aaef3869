/*
 * Supplies XiaoYaoYaQuanEntity's GeoModel with fixed xiao_yao_ya_quan animation and geometry
 * locations, and with a texture location derived from the entity on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoYaoYaQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoYaoYaQuanModel extends GeoModel<XiaoYaoYaQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoYaoYaQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_yao_ya_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoYaoYaQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_yao_ya_quan.geo.json");
	}

	/**
	 * A getTexture() value of "q" becomes veldenia:textures/entities/q.png, which is parsed anew
	 * on every call and never cached.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoYaoYaQuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
