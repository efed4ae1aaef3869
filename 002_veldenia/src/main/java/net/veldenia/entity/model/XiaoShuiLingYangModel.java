/*
 * Connects XiaoShuiLingYangEntity to GeoModel by returning parsed veldenia resource locations.
 * Animation and geometry never change, and only the texture path reads entity state.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoShuiLingYangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoShuiLingYangModel extends GeoModel<XiaoShuiLingYangEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoShuiLingYangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_shui_ling_yang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoShuiLingYangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_shui_ling_yang.geo.json");
	}

	/**
	 * getTexture() supplies the bare file name and this method adds the folder and extension, so
	 * "s" maps to textures/entities/s.png.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoShuiLingYangEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
