/*
 * Gives GeckoLib the asset locations for ShuibigushitiEntity: constant animation and geometry,
 * plus a texture derived from the entity on every call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShuibigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShuibigushitiModel extends GeoModel<ShuibigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShuibigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shuibigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShuibigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shuibigushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShuibigushitiEntity entity) {
		// If the texture name contains characters parse does not accept, this throws instead of
		// returning a fallback.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
