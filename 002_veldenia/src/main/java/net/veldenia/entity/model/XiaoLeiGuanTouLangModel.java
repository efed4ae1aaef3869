/*
 * Points GeoModel at the xiao_lei_guan_tou_lang animation and geometry files, which are identical
 * for every XiaoLeiGuanTouLangEntity, and at a texture picked per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoLeiGuanTouLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoLeiGuanTouLangModel extends GeoModel<XiaoLeiGuanTouLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoLeiGuanTouLangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_lei_guan_tou_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoLeiGuanTouLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_lei_guan_tou_lang.geo.json");
	}

	/**
	 * A getTexture() value of "b" becomes veldenia:textures/entities/b.png. The name must be a
	 * valid lowercase resource path, or parse throws.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoLeiGuanTouLangEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
