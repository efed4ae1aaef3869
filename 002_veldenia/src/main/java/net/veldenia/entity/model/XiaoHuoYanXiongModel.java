/*
 * Tells the GeoModel renderer where XiaoHuoYanXiongEntity's geometry, animation and texture live.
 * The first two are constant strings, so every instance shares one skeleton and one animation set.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoHuoYanXiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoHuoYanXiongModel extends GeoModel<XiaoHuoYanXiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoHuoYanXiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_huo_yan_xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoHuoYanXiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_huo_yan_xiong.geo.json");
	}

	/**
	 * Only the texture depends on the entity: getTexture() returning "x1" gives
	 * veldenia:textures/entities/x1.png.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoHuoYanXiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
