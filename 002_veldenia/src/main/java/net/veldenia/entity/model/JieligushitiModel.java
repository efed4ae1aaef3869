/*
 * Maps this entity type to its GeckoLib assets: the animation and geometry paths never change,
 * while the texture path is built from the entity's own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JieligushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JieligushitiModel extends GeoModel<JieligushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(JieligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jieligushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JieligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jieligushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JieligushitiEntity entity) {
		// The name from getTexture() becomes the file stem; it must hold only characters a
		// resource path allows, or parsing fails.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
