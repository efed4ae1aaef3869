/*
 * Gives GeckoLib the animation, geometry and texture locations for drawing QigaieshitiEntity; the
 * first two are fixed files, while the texture is chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QigaieshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QigaieshitiModel extends GeoModel<QigaieshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(QigaieshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qigaieshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QigaieshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qigaieshiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QigaieshitiEntity entity) {
		// The path is rebuilt from getTexture() on every call, so a value "x" gives
		// veldenia:textures/entities/x.png, and a null value becomes "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
