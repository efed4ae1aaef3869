/*
 * Maps XiaoXunjiejinbaoEntity to its xiao_xunjiejinbao animation and geometry JSON, which are
 * identical for every instance, and to a per-entity PNG texture for GeoModel rendering.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoXunjiejinbaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoXunjiejinbaoModel extends GeoModel<XiaoXunjiejinbaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoXunjiejinbaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_xunjiejinbao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoXunjiejinbaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_xunjiejinbao.geo.json");
	}

	/**
	 * If getTexture() returns "m", parse receives veldenia:textures/entities/m.png. A name with
	 * invalid path characters makes it throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoXunjiejinbaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
