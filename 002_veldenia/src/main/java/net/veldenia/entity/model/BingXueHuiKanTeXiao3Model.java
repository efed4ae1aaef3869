/*
 * Supplies GeckoLib with the resources for BingXueHuiKanTeXiao3Entity. The animation and geometry
 * paths are fixed JSON files in the veldenia namespace, written with underscores as
 * bing_xue_hui_kan_te_xiao_3. The texture path is built anew for each entity instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingXueHuiKanTeXiao3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingXueHuiKanTeXiao3Model extends GeoModel<BingXueHuiKanTeXiao3Entity> {
	@Override
	public ResourceLocation getAnimationResource(BingXueHuiKanTeXiao3Entity entity) {
		return ResourceLocation.parse("veldenia:animations/bing_xue_hui_kan_te_xiao_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingXueHuiKanTeXiao3Entity entity) {
		return ResourceLocation.parse("veldenia:geo/bing_xue_hui_kan_te_xiao_3.geo.json");
	}

	/**
	 * The entity's getTexture string becomes the PNG file name. For example, "a" resolves to
	 * veldenia:textures/entities/a.png.
	 */
	@Override
	public ResourceLocation getTextureResource(BingXueHuiKanTeXiao3Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
