/*
 * Resolves QingregushitiEntity's GeckoLib resources: fixed animation and geometry files under
 * veldenia, with the texture name read from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QingregushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QingregushitiModel extends GeoModel<QingregushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(QingregushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qingregushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QingregushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qingregushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QingregushitiEntity entity) {
		// For a getTexture() value "x" this returns veldenia:textures/entities/x.png; because it
		// is read per call, changing the value switches the texture.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
