/*
 * Points GeckoLib at the fixed animation and geometry files for JiangshiguxiusizhuanEntity, while
 * the texture comes from whatever name the entity reports when rendering asks.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JiangshiguxiusizhuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JiangshiguxiusizhuanModel extends GeoModel<JiangshiguxiusizhuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(JiangshiguxiusizhuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jiangshiguxiusizhuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JiangshiguxiusizhuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jiangshiguxiusizhuan.geo.json");
	}

	/**
	 * A name "an" resolves to veldenia:textures/entities/an.png; a null name would become null.png
	 * through string concatenation rather than failing.
	 */
	@Override
	public ResourceLocation getTextureResource(JiangshiguxiusizhuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
