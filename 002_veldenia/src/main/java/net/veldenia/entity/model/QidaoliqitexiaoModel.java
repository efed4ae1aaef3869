/*
 * Resolves QidaoliqitexiaoEntity's GeckoLib assets: fixed geometry and animation files, and a
 * texture location computed from the entity each time it is requested.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QidaoliqitexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QidaoliqitexiaoModel extends GeoModel<QidaoliqitexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(QidaoliqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoliqitexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QidaoliqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoliqitexiao.geo.json");
	}

	/**
	 * getTexture() of abc maps to veldenia:textures/entities/abc.png; characters outside what a
	 * resource path allows make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(QidaoliqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
