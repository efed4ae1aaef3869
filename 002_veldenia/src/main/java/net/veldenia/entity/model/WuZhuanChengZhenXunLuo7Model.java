/*
 * Gives GeckoLib the "_7" animation and geometry for WuZhuanChengZhenXunLuo7Entity and a texture
 * resolved from each entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenXunLuo7Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenXunLuo7Model extends GeoModel<WuZhuanChengZhenXunLuo7Entity> {
	@Override
	public ResourceLocation getAnimationResource(WuZhuanChengZhenXunLuo7Entity entity) {
		return ResourceLocation.parse("veldenia:animations/wu_zhuan_cheng_zhen_xun_luo_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WuZhuanChengZhenXunLuo7Entity entity) {
		return ResourceLocation.parse("veldenia:geo/wu_zhuan_cheng_zhen_xun_luo_7.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WuZhuanChengZhenXunLuo7Entity entity) {
		// Texture name "h" becomes "veldenia:textures/entities/h.png", and a null name becomes
		// "null.png" rather than throwing here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
