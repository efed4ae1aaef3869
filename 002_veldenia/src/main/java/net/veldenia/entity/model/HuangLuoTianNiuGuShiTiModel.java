/*
 * Resolves the GeckoLib resources for HuangLuoTianNiuGuShiTiEntity: the animation and geometry
 * files never change, while the texture file is picked from each entity's current texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuangLuoTianNiuGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuangLuoTianNiuGuShiTiModel extends GeoModel<HuangLuoTianNiuGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuangLuoTianNiuGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/huang_luo_tian_niu_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuangLuoTianNiuGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/huang_luo_tian_niu_gu_shi_ti.geo.json");
	}

	/**
	 * With getTexture() returning "ab", this builds veldenia:textures/entities/ab.png; uppercase
	 * letters or spaces in the name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(HuangLuoTianNiuGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
