/*
 * Supplies XiaoHaoDianLangEntity's GeckoLib asset locations: a shared animation and geometry, and
 * a texture built on each call from the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoHaoDianLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoHaoDianLangModel extends GeoModel<XiaoHaoDianLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoHaoDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_hao_dian_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoHaoDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_hao_dian_lang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoHaoDianLangEntity entity) {
		// parse throws on names holding characters a resource path cannot contain, so getTexture
		// must return a valid path fragment.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
