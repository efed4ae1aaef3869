/*
 * Supplies GeckoLib with the fixed geometry and animation files for ZhongzhounvgushiEntity and a
 * texture path that follows each entity's getTexture result.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZhongzhounvgushiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZhongzhounvgushiModel extends GeoModel<ZhongzhounvgushiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZhongzhounvgushiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/zhongzhounvgushi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZhongzhounvgushiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/zhongzhounvgushi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZhongzhounvgushiEntity entity) {
		// For getTexture returning "c" this yields veldenia:textures/entities/c.png, and
		// characters that resource paths disallow make parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
