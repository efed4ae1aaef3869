/*
 * Supplies JiFengLveYunDiaoEntity with fixed animation and geometry files, plus a texture file
 * picked through the entity's getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JiFengLveYunDiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JiFengLveYunDiaoModel extends GeoModel<JiFengLveYunDiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(JiFengLveYunDiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/ji_feng_lve_yun_diao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JiFengLveYunDiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/ji_feng_lve_yun_diao.geo.json");
	}

	/**
	 * Each call rebuilds the path, so a texture name "ai" yields
	 * veldenia:textures/entities/ai.png; a null name would produce null.png.
	 */
	@Override
	public ResourceLocation getTextureResource(JiFengLveYunDiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
