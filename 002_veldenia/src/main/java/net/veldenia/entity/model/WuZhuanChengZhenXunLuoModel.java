/*
 * Supplies the unnumbered "wu_zhuan_cheng_zhen_xun_luo" animation and geometry for
 * WuZhuanChengZhenXunLuoEntity, plus a per-entity texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenXunLuoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenXunLuoModel extends GeoModel<WuZhuanChengZhenXunLuoEntity> {
	@Override
	public ResourceLocation getAnimationResource(WuZhuanChengZhenXunLuoEntity entity) {
		// Fixed animation location shared by every instance; the entity parameter only matters for
		// the texture method.
		return ResourceLocation.parse("veldenia:animations/wu_zhuan_cheng_zhen_xun_luo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WuZhuanChengZhenXunLuoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/wu_zhuan_cheng_zhen_xun_luo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WuZhuanChengZhenXunLuoEntity entity) {
		// A texture name "i" resolves to "veldenia:textures/entities/i.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
