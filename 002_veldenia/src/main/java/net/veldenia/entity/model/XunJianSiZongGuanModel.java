/*
 * Maps XunJianSiZongGuanEntity to its GeckoLib animation and geometry JSON files and to a texture
 * that the entity names at call time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XunJianSiZongGuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XunJianSiZongGuanModel extends GeoModel<XunJianSiZongGuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(XunJianSiZongGuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xun_jian_si_zong_guan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XunJianSiZongGuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xun_jian_si_zong_guan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XunJianSiZongGuanEntity entity) {
		// No existence check happens here, so a texture name with no matching PNG fails only when
		// that texture is loaded.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
