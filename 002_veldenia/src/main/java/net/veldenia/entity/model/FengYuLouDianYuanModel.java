/*
 * Resolves FengYuLouDianYuanEntity's GeckoLib resources: the animation and geometry paths are
 * constants, and the texture path is built from the entity's current texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.FengYuLouDianYuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FengYuLouDianYuanModel extends GeoModel<FengYuLouDianYuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(FengYuLouDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/feng_yu_lou_dian_yuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FengYuLouDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/feng_yu_lou_dian_yuan.geo.json");
	}

	/**
	 * With getTexture() returning "h", this yields veldenia:textures/entities/h.png; uppercase
	 * letters or spaces in the name cause parse to throw.
	 */
	@Override
	public ResourceLocation getTextureResource(FengYuLouDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
