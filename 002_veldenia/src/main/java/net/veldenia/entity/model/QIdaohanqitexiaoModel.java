/*
 * Gives GeckoLib the assets of QIdaohanqitexiaoEntity: constant geometry and animation files in
 * the veldenia namespace and a texture that varies with each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QIdaohanqitexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QIdaohanqitexiaoModel extends GeoModel<QIdaohanqitexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(QIdaohanqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/q_idaohanqitexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QIdaohanqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/q_idaohanqitexiao.geo.json");
	}

	/**
	 * If getTexture() returns abc, this yields veldenia:textures/entities/abc.png; a name with
	 * uppercase or other disallowed characters makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(QIdaohanqitexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
