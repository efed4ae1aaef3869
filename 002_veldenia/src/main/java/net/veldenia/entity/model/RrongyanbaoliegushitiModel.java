/*
 * Tells GeckoLib where the animation, geometry and texture of RrongyanbaoliegushitiEntity live;
 * the animation and geometry paths are constant, while the texture follows each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.RrongyanbaoliegushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RrongyanbaoliegushitiModel extends GeoModel<RrongyanbaoliegushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(RrongyanbaoliegushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/rrongyanbaoliegushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RrongyanbaoliegushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/rrongyanbaoliegushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RrongyanbaoliegushitiEntity entity) {
		// Because getTexture() is read on every call, "x" resolves to
		// veldenia:textures/entities/x.png and changing the value switches the drawn texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
