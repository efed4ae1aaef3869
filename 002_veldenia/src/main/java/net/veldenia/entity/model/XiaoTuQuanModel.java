/*
 * Supplies GeoModel with XiaoTuQuanEntity's xiao_tu_quan animation and geometry files, shared by
 * all instances, plus a texture resolved separately for each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoTuQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoTuQuanModel extends GeoModel<XiaoTuQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoTuQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_tu_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoTuQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_tu_quan.geo.json");
	}

	/**
	 * Parses the texture location from getTexture(); uppercase letters or spaces in that name
	 * cause parse to throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoTuQuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
