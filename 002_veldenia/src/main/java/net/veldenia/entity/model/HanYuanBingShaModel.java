/*
 * Points GeckoLib at the fixed animation and geometry files for HanYuanBingShaEntity and at a
 * texture that can differ between instances.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HanYuanBingShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HanYuanBingShaModel extends GeoModel<HanYuanBingShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(HanYuanBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/han_yuan_bing_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HanYuanBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/han_yuan_bing_sha.geo.json");
	}

	/**
	 * getTexture() is read on every call, so "r" resolves to veldenia:textures/entities/r.png;
	 * uppercase letters or spaces in the name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(HanYuanBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
