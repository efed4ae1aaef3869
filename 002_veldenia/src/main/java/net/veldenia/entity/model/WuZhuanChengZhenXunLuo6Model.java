/*
 * Maps WuZhuanChengZhenXunLuo6Entity to the "_6" animation and geometry files and to a texture
 * named by the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenXunLuo6Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenXunLuo6Model extends GeoModel<WuZhuanChengZhenXunLuo6Entity> {
	@Override
	public ResourceLocation getAnimationResource(WuZhuanChengZhenXunLuo6Entity entity) {
		// Distinct from the unnumbered, 7 and 8 variants; each model class hard-codes its own
		// suffix, so swapping files means editing this string.
		return ResourceLocation.parse("veldenia:animations/wu_zhuan_cheng_zhen_xun_luo_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WuZhuanChengZhenXunLuo6Entity entity) {
		return ResourceLocation.parse("veldenia:geo/wu_zhuan_cheng_zhen_xun_luo_6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WuZhuanChengZhenXunLuo6Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
