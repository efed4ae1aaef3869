/*
 * Points GeckoLib at the animation and geometry JSON shared by all HuYaoZhuaEntity instances, and
 * at a texture chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuYaoZhuaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuYaoZhuaModel extends GeoModel<HuYaoZhuaEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuYaoZhuaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hu_yao_zhua.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuYaoZhuaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hu_yao_zhua.geo.json");
	}

	/**
	 * The entity's name "z" gives veldenia:textures/entities/z.png; a null name would become
	 * null.png through string concatenation.
	 */
	@Override
	public ResourceLocation getTextureResource(HuYaoZhuaEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
