/*
 * Tells GeckoLib which constant animation and geometry JSON to load for this entity and derives
 * its texture path from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LingboheEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LingboheModel extends GeoModel<LingboheEntity> {
	@Override
	public ResourceLocation getAnimationResource(LingboheEntity entity) {
		return ResourceLocation.parse("veldenia:animations/lingbohe.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LingboheEntity entity) {
		return ResourceLocation.parse("veldenia:geo/lingbohe.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LingboheEntity entity) {
		// A stem of "l" becomes veldenia:textures/entities/l.png; the entity should not include
		// the folder or extension.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
