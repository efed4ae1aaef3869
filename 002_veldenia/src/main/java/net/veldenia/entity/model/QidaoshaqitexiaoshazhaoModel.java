/*
 * Supplies GeckoLib with the geometry, animation and texture of QidaoshaqitexiaoshazhaoEntity: the
 * first two are fixed files in the veldenia namespace that ignore the entity, and the texture is
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QidaoshaqitexiaoshazhaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QidaoshaqitexiaoshazhaoModel extends GeoModel<QidaoshaqitexiaoshazhaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(QidaoshaqitexiaoshazhaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoshaqitexiaoshazhao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QidaoshaqitexiaoshazhaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoshaqitexiaoshazhao.geo.json");
	}

	/**
	 * The stem comes from getTexture(): abc becomes veldenia:textures/entities/abc.png, and a name
	 * with characters a resource path forbids makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(QidaoshaqitexiaoshazhaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
