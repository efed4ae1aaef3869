/*
 * Supplies this entity's GeckoLib assets: constant animation and geometry files under veldenia and
 * a texture picked by the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LeiyigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LeiyigushitiModel extends GeoModel<LeiyigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(LeiyigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/leiyigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LeiyigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/leiyigushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LeiyigushitiEntity entity) {
		// The folder and ".png" are fixed here, so getTexture() returns only a stem, e.g. "h" for
		// veldenia:textures/entities/h.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
