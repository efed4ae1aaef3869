/*
 * Tells GeckoLib which animation, geometry and texture to use for ShuangqiaohuolugushitiEntity;
 * only the texture path depends on the entity passed in.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShuangqiaohuolugushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShuangqiaohuolugushitiModel extends GeoModel<ShuangqiaohuolugushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShuangqiaohuolugushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shuangqiaohuolugushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShuangqiaohuolugushitiEntity entity) {
		// Constant geometry path in the veldenia namespace; it must match the asset file name
		// exactly, as nothing here derives it from the entity.
		return ResourceLocation.parse("veldenia:geo/shuangqiaohuolugushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShuangqiaohuolugushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
