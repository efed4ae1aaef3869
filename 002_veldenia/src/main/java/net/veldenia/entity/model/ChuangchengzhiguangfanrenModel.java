/*
 * Tells GeckoLib which animation and geometry JSON to load for ChuangchengzhiguangfanrenEntity.
 * Both are named chuangchengzhiguangfanren and never vary, and the texture is chosen from the
 * entity's own value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ChuangchengzhiguangfanrenEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChuangchengzhiguangfanrenModel extends GeoModel<ChuangchengzhiguangfanrenEntity> {
	@Override
	public ResourceLocation getAnimationResource(ChuangchengzhiguangfanrenEntity entity) {
		return ResourceLocation.parse("veldenia:animations/chuangchengzhiguangfanren.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChuangchengzhiguangfanrenEntity entity) {
		return ResourceLocation.parse("veldenia:geo/chuangchengzhiguangfanren.geo.json");
	}

	/**
	 * The entity supplies the texture file name, so "f" resolves to
	 * veldenia:textures/entities/f.png, and a matching PNG must be present there.
	 */
	@Override
	public ResourceLocation getTextureResource(ChuangchengzhiguangfanrenEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
