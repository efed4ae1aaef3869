/*
 * Resolves XiaoHuEntity's constant GeckoLib animation and geometry and its per-entity texture
 * location.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoHuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoHuModel extends GeoModel<XiaoHuEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoHuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_hu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoHuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_hu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoHuEntity entity) {
		// The name is joined as-is without any check, so "p" gives
		// "veldenia:textures/entities/p.png" and null gives "veldenia:textures/entities/null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
