/*
 * Resolves XiaoDianLangEntity's GeckoLib animation and geometry as constants and its texture from
 * the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoDianLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoDianLangModel extends GeoModel<XiaoDianLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoDianLangEntity entity) {
		// Separate from XiaoHaoDianLangModel's "xiao_hao_dian_lang" files; this string selects
		// only "xiao_dian_lang".
		return ResourceLocation.parse("veldenia:animations/xiao_dian_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_dian_lang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoDianLangEntity entity) {
		// ".png" is appended to the raw texture name, so "n" gives
		// "veldenia:textures/entities/n.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
