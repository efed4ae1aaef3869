/*
 * Tells GeckoLib which animation, geometry and texture files draw QitunliuhetexiaoEntity; the
 * first two are constant, the texture is looked up per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QitunliuhetexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QitunliuhetexiaoModel extends GeoModel<QitunliuhetexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(QitunliuhetexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qitunliuhetexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QitunliuhetexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qitunliuhetexiao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QitunliuhetexiaoEntity entity) {
		// getTexture() supplies only the file stem: "x" becomes veldenia:textures/entities/x.png,
		// and a null value becomes "null.png" through string concatenation.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
