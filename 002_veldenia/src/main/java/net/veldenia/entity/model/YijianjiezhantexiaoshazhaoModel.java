/*
 * Maps YijianjiezhantexiaoshazhaoEntity to one animation file and one geometry file shared by all
 * its instances, while the texture path is assembled from the name each instance reports when
 * GeckoLib requests it.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YijianjiezhantexiaoshazhaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YijianjiezhantexiaoshazhaoModel extends GeoModel<YijianjiezhantexiaoshazhaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(YijianjiezhantexiaoshazhaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yijianjiezhantexiaoshazhao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YijianjiezhantexiaoshazhaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yijianjiezhantexiaoshazhao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YijianjiezhantexiaoshazhaoEntity entity) {
		// A name "e" gives veldenia:textures/entities/e.png, and no check is made that the file
		// exists.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
