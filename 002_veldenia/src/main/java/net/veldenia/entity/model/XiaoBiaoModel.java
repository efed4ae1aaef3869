/*
 * Locates XiaoBiaoEntity's fixed GeckoLib animation and geometry and a texture chosen by the
 * entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoBiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoBiaoModel extends GeoModel<XiaoBiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoBiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_biao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoBiaoEntity entity) {
		// The geometry string must match the asset file name exactly; it is not derived from the
		// class name.
		return ResourceLocation.parse("veldenia:geo/xiao_biao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoBiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
