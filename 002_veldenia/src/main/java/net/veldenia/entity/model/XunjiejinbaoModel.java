/*
 * Points GeckoLib at XunjiejinbaoEntity's fixed animation and geometry files, and assembles its
 * texture path from the name that the entity returns.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XunjiejinbaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XunjiejinbaoModel extends GeoModel<XunjiejinbaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(XunjiejinbaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xunjiejinbao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XunjiejinbaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xunjiejinbao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XunjiejinbaoEntity entity) {
		// The texture name must use only resource-path characters; otherwise parse throws while
		// building the location.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
