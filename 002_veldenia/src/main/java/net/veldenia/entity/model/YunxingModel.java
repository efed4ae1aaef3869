/*
 * Resolves YunxingEntity's GeckoLib animation and geometry as constant files, and its texture from
 * the entity's getTexture() value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YunxingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YunxingModel extends GeoModel<YunxingEntity> {
	@Override
	public ResourceLocation getAnimationResource(YunxingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yunxing.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YunxingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yunxing.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YunxingEntity entity) {
		// Example: "r" resolves to veldenia:textures/entities/r.png, so only the file stem varies
		// between instances.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
