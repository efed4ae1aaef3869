/*
 * Links FengHuoYingEntity to its fixed animation and geometry resources, while the texture is read
 * from each entity when rendering asks for it.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.FengHuoYingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FengHuoYingModel extends GeoModel<FengHuoYingEntity> {
	@Override
	public ResourceLocation getAnimationResource(FengHuoYingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/feng_huo_ying.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FengHuoYingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/feng_huo_ying.geo.json");
	}

	/**
	 * The file stem comes from getTexture(): "g" resolves to veldenia:textures/entities/g.png; a
	 * null name would yield null.png through string concatenation.
	 */
	@Override
	public ResourceLocation getTextureResource(FengHuoYingEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
