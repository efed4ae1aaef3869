/*
 * Tells GeckoLib to load dao_guang_jian_ying animation and geo JSON for DaoGuangJianYingEntity.
 * The class's camel-case words become underscored file names, and the texture depends on the
 * instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DaoGuangJianYingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DaoGuangJianYingModel extends GeoModel<DaoGuangJianYingEntity> {
	@Override
	public ResourceLocation getAnimationResource(DaoGuangJianYingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dao_guang_jian_ying.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DaoGuangJianYingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dao_guang_jian_ying.geo.json");
	}

	/**
	 * Concatenates getTexture between textures/entities/ and .png, so "l" becomes
	 * veldenia:textures/entities/l.png.
	 */
	@Override
	public ResourceLocation getTextureResource(DaoGuangJianYingEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
