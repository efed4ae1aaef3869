/*
 * Gives GeckoLib the animation, geometry and texture locations for ShanMaiDiYanQuanEntity; only
 * the texture varies from one entity instance to the next.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShanMaiDiYanQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShanMaiDiYanQuanModel extends GeoModel<ShanMaiDiYanQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShanMaiDiYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shan_mai_di_yan_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShanMaiDiYanQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shan_mai_di_yan_quan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShanMaiDiYanQuanEntity entity) {
		// The texture name is placed between the folder and ".png", so a name "a" becomes
		// "veldenia:textures/entities/a.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
