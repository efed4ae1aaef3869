/*
 * Returns YuanyuelinEntity's constant animation and geometry locations, and a texture location
 * assembled from the entity's getTexture() value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YuanyuelinEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YuanyuelinModel extends GeoModel<YuanyuelinEntity> {
	@Override
	public ResourceLocation getAnimationResource(YuanyuelinEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yuanyuelin.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YuanyuelinEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yuanyuelin.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YuanyuelinEntity entity) {
		// Nothing checks that the PNG exists, so a wrong name fails only when the texture is
		// loaded.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
