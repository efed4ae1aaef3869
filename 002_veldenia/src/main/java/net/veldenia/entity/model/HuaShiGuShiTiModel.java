/*
 * Supplies HuaShiGuShiTiEntity with constant animation and geometry locations and a texture
 * location built from the entity's own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuaShiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuaShiGuShiTiModel extends GeoModel<HuaShiGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuaShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hua_shi_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuaShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hua_shi_gu_shi_ti.geo.json");
	}

	/**
	 * The path is textures/entities/ plus getTexture() plus .png, so "aa" yields
	 * veldenia:textures/entities/aa.png; names that are not path-safe make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(HuaShiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
