/*
 * Supplies ShibigushitiEntity's GeckoLib asset locations; animation and geometry never change, and
 * the texture is looked up from the entity each time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShibigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShibigushitiModel extends GeoModel<ShibigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShibigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shibigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShibigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shibigushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShibigushitiEntity entity) {
		// getTexture is read on every call, so a new texture name takes effect the next time this
		// is asked.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
