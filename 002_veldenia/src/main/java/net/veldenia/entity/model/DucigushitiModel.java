/*
 * Points GeckoLib at fixed animation and geometry JSON files for DucigushitiEntity, while the
 * texture can differ from one entity instance to the next.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DucigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DucigushitiModel extends GeoModel<DucigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(DucigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/ducigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DucigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/ducigushiti.geo.json");
	}

	/**
	 * The texture name comes from getTexture(), so a value "a" resolves to
	 * veldenia:textures/entities/a.png; parse throws on characters not allowed in a resource path.
	 */
	@Override
	public ResourceLocation getTextureResource(DucigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
