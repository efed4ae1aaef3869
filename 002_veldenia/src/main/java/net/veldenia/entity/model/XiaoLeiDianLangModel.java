/*
 * Gives GeoModel fixed animation and geometry files for XiaoLeiDianLangEntity and a per-entity
 * texture. Each namespaced string is parsed into a ResourceLocation on every call rather than
 * cached.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoLeiDianLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoLeiDianLangModel extends GeoModel<XiaoLeiDianLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoLeiDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_lei_dian_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoLeiDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_lei_dian_lang.geo.json");
	}

	/**
	 * The texture name is read fresh from getTexture(), so a changed value is picked up by the
	 * next call.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoLeiDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
