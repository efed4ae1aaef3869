/*
 * Maps FenshengushitiEntity to one animation file and one geometry file that never vary, and to a
 * texture whose name comes from the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.FenshengushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FenshengushitiModel extends GeoModel<FenshengushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(FenshengushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/fenshengushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FenshengushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/fenshengushiti.geo.json");
	}

	/**
	 * Each call reads getTexture() again, so a texture name that changes at runtime is picked up;
	 * "k" gives veldenia:textures/entities/k.png.
	 */
	@Override
	public ResourceLocation getTextureResource(FenshengushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
