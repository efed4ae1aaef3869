/*
 * Supplies XiaoCangYueLingJunEntity's animation, geometry and texture locations to GeckoLib, with
 * only the texture depending on the entity instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoCangYueLingJunEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoCangYueLingJunModel extends GeoModel<XiaoCangYueLingJunEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoCangYueLingJunEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_cang_yue_ling_jun.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoCangYueLingJunEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_cang_yue_ling_jun.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoCangYueLingJunEntity entity) {
		// parse throws for texture names containing characters not allowed in a resource path, for
		// example uppercase letters.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
