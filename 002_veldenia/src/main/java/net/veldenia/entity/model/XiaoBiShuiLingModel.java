/*
 * Supplies XiaoBiShuiLingEntity's asset paths to GeckoLib, sharing the animation and geometry
 * among all instances and reading the texture per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoBiShuiLingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoBiShuiLingModel extends GeoModel<XiaoBiShuiLingEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoBiShuiLingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_bi_shui_ling.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoBiShuiLingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_bi_shui_ling.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoBiShuiLingEntity entity) {
		// A texture name "k" resolves to "veldenia:textures/entities/k.png"; names with disallowed
		// characters make parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
