/*
 * Maps this entity to its GeckoLib animation and geometry files, which never vary, and to a
 * texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LianchenluEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LianchenluModel extends GeoModel<LianchenluEntity> {
	@Override
	public ResourceLocation getAnimationResource(LianchenluEntity entity) {
		return ResourceLocation.parse("veldenia:animations/lianchenlu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LianchenluEntity entity) {
		return ResourceLocation.parse("veldenia:geo/lianchenlu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LianchenluEntity entity) {
		// Called per rendered entity; the returned stem must be a valid resource path segment or
		// parsing fails.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
