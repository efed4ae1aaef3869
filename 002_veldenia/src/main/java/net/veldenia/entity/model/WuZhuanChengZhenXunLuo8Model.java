/*
 * Resolves WuZhuanChengZhenXunLuo8Entity's GeckoLib assets: "_8" animation and geometry constants,
 * and a texture picked by the entity on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenXunLuo8Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenXunLuo8Model extends GeoModel<WuZhuanChengZhenXunLuo8Entity> {
	@Override
	public ResourceLocation getAnimationResource(WuZhuanChengZhenXunLuo8Entity entity) {
		return ResourceLocation.parse("veldenia:animations/wu_zhuan_cheng_zhen_xun_luo_8.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WuZhuanChengZhenXunLuo8Entity entity) {
		// Fixed geometry path; nothing derives it from the entity, so all instances share the same
		// geometry.
		return ResourceLocation.parse("veldenia:geo/wu_zhuan_cheng_zhen_xun_luo_8.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WuZhuanChengZhenXunLuo8Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
