/*
 * Supplies the GeoModel with three resource locations for XiaoHuoXiongEntity: fixed animation and
 * geometry files, shared by every instance, and a texture chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoHuoXiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoHuoXiongModel extends GeoModel<XiaoHuoXiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoHuoXiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_huo_xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoHuoXiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_huo_xiong.geo.json");
	}

	/**
	 * Builds the path from entity.getTexture(), so a value of "a" yields
	 * veldenia:textures/entities/a.png.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoHuoXiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
