/*
 * Points GeckoLib at XiaoChuanyuqingbaoEntity's files, named "xiao_chuanyuqingbao" for animation
 * and geometry, and at a texture the entity names.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoChuanyuqingbaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoChuanyuqingbaoModel extends GeoModel<XiaoChuanyuqingbaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoChuanyuqingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_chuanyuqingbao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoChuanyuqingbaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_chuanyuqingbao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoChuanyuqingbaoEntity entity) {
		// Texture name "m" becomes "veldenia:textures/entities/m.png"; the name is read fresh on
		// every call.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
