/*
 * Provides ShuiJianGuShiTiEntity's GeckoLib resources; animation and geometry are shared
 * constants, and the texture is built from whatever name the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShuiJianGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShuiJianGuShiTiModel extends GeoModel<ShuiJianGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShuiJianGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shui_jian_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShuiJianGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shui_jian_gu_shi_ti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShuiJianGuShiTiEntity entity) {
		// Only ".png" is added, so a texture name already ending in ".png" would resolve to a path
		// ending ".png.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
