/*
 * Links this entity to GeckoLib files under veldenia, with animation and geometry fixed and the
 * texture name supplied by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LieyanxiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LieyanxiongModel extends GeoModel<LieyanxiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(LieyanxiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/lieyanxiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LieyanxiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/lieyanxiong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LieyanxiongEntity entity) {
		// Example: getTexture() giving "k" produces veldenia:textures/entities/k.png; the suffix
		// is never expected from the entity.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
