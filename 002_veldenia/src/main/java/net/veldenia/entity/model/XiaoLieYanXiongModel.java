/*
 * Resolves rendering resources for XiaoLieYanXiongEntity under GeoModel. Animation and geometry
 * come from fixed JSON paths, while the choice of texture is left to the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoLieYanXiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoLieYanXiongModel extends GeoModel<XiaoLieYanXiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoLieYanXiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_lie_yan_xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoLieYanXiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_lie_yan_xiong.geo.json");
	}

	/**
	 * For a getTexture() result of "v2", this parses veldenia:textures/entities/v2.png. Invalid
	 * path characters in that name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoLieYanXiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
