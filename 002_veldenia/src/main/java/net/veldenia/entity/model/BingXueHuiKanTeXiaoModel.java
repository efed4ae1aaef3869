/*
 * Tells GeckoLib where BingXueHuiKanTeXiaoEntity's animation and geometry JSON live under the
 * veldenia namespace. Those two paths are constant, in snake_case with underscores, while the
 * texture is picked per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingXueHuiKanTeXiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingXueHuiKanTeXiaoModel extends GeoModel<BingXueHuiKanTeXiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(BingXueHuiKanTeXiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bing_xue_hui_kan_te_xiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingXueHuiKanTeXiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bing_xue_hui_kan_te_xiao.geo.json");
	}

	/**
	 * Prefixes textures/entities/ and appends .png to whatever getTexture returns, so "b" gives
	 * veldenia:textures/entities/b.png.
	 */
	@Override
	public ResourceLocation getTextureResource(BingXueHuiKanTeXiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
