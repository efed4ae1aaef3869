/*
 * Tells GeckoLib where QIdaojinqitexiaoEntity's geometry, animation and texture are; geometry and
 * animation are the same for every instance, the texture is per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QIdaojinqitexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QIdaojinqitexiaoModel extends GeoModel<QIdaojinqitexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(QIdaojinqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/q_idaojinqitexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QIdaojinqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/q_idaojinqitexiao.geo.json");
	}

	/**
	 * getTexture() of abc maps to veldenia:textures/entities/abc.png; parse checks the path, so
	 * uppercase letters or other forbidden characters throw.
	 */
	@Override
	public ResourceLocation getTextureResource(QIdaojinqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
