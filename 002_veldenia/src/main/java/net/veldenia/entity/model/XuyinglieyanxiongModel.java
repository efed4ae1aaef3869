/*
 * Returns fixed GeckoLib animation and geometry locations for XuyinglieyanxiongEntity, and derives
 * its texture location from the entity's getTexture() value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuyinglieyanxiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuyinglieyanxiongModel extends GeoModel<XuyinglieyanxiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuyinglieyanxiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xuyinglieyanxiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuyinglieyanxiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xuyinglieyanxiong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XuyinglieyanxiongEntity entity) {
		// The texture is the only resource that varies here, so changing the entity's texture name
		// reskins it without changing its geometry.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
