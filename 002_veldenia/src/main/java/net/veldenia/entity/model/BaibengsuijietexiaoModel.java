/*
 * Points GeckoLib at BaibengsuijietexiaoEntity's fixed animation and geometry files and at a
 * texture chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaibengsuijietexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaibengsuijietexiaoModel extends GeoModel<BaibengsuijietexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(BaibengsuijietexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/baibengsuijietexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaibengsuijietexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/baibengsuijietexiao.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaibengsuijietexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
