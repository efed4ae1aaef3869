/*
 * Points GeckoLib at the fixed bao animation and geometry for ZiyaojiexingbaoEntity, and at a
 * texture picked per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZiyaojiexingbaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZiyaojiexingbaoModel extends GeoModel<ZiyaojiexingbaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZiyaojiexingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZiyaojiexingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZiyaojiexingbaoEntity entity) {
		// getTexture() is read on every call rather than cached here, and its result must form a
		// valid resource path or parse throws.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
