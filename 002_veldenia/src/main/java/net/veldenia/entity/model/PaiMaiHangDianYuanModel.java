/*
 * Answers GeckoLib's three resource lookups for PaiMaiHangDianYuanEntity; animation and geometry
 * are hardcoded veldenia paths, and only the texture lookup reads the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.PaiMaiHangDianYuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PaiMaiHangDianYuanModel extends GeoModel<PaiMaiHangDianYuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(PaiMaiHangDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/pai_mai_hang_dian_yuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PaiMaiHangDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/pai_mai_hang_dian_yuan.geo.json");
	}

	/**
	 * A getTexture() value of abc resolves to veldenia:textures/entities/abc.png; because parse
	 * validates the result, uppercase letters or spaces in that value throw.
	 */
	@Override
	public ResourceLocation getTextureResource(PaiMaiHangDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
