/*
 * Resolves the GeckoLib resources for GangzonggushitiEntity: constant animation and geometry
 * locations, and a texture location derived from the entity's own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.GangzonggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GangzonggushitiModel extends GeoModel<GangzonggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(GangzonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/gangzonggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GangzonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/gangzonggushiti.geo.json");
	}

	/**
	 * A name "l" from getTexture() becomes veldenia:textures/entities/l.png; a null name would
	 * turn into null.png through string concatenation.
	 */
	@Override
	public ResourceLocation getTextureResource(GangzonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
