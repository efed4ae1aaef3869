/*
 * Points GeckoLib at this entity's constant animation and geometry JSON and derives the texture
 * location from the name the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.KongsuogushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KongsuogushitiModel extends GeoModel<KongsuogushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(KongsuogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/kongsuogushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KongsuogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/kongsuogushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KongsuogushitiEntity entity) {
		// Evaluated per entity, so changing what getTexture() returns swaps the png without
		// altering animations or geometry.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
