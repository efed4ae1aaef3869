/*
 * Supplies YaoGuangFengSunEntity's GeckoLib resources: constant animation and geometry files, and
 * a texture file named by the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YaoGuangFengSunEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YaoGuangFengSunModel extends GeoModel<YaoGuangFengSunEntity> {
	@Override
	public ResourceLocation getAnimationResource(YaoGuangFengSunEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yao_guang_feng_sun.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YaoGuangFengSunEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yao_guang_feng_sun.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YaoGuangFengSunEntity entity) {
		// Only the texture varies per instance, so swapping the entity's texture name reskins it
		// without touching the animations.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
