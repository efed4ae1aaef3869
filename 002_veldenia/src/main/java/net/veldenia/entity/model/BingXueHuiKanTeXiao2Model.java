/*
 * Points GeckoLib at BingXueHuiKanTeXiao2Entity's fixed animation and geometry files and at a
 * texture chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingXueHuiKanTeXiao2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingXueHuiKanTeXiao2Model extends GeoModel<BingXueHuiKanTeXiao2Entity> {
	@Override
	public ResourceLocation getAnimationResource(BingXueHuiKanTeXiao2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/bing_xue_hui_kan_te_xiao_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingXueHuiKanTeXiao2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/bing_xue_hui_kan_te_xiao_2.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BingXueHuiKanTeXiao2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
