/*
 * Tells GeckoLib where the animation, geometry and texture of QijigushitiEntity live; animation
 * and geometry paths never change, but the texture follows each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QijigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QijigushitiModel extends GeoModel<QijigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(QijigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qijigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QijigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qijigushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QijigushitiEntity entity) {
		// Rebuilt on each call from getTexture(), so "x" resolves to
		// veldenia:textures/entities/x.png; parse throws if the name holds characters a resource
		// path forbids.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
