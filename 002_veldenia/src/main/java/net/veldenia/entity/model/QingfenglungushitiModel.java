/*
 * Hands GeckoLib the rendering resources for QingfenglungushitiEntity, with constant animation and
 * geometry files and a texture name taken from the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QingfenglungushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QingfenglungushitiModel extends GeoModel<QingfenglungushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(QingfenglungushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qingfenglungushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QingfenglungushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qingfenglungushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QingfenglungushitiEntity entity) {
		// The texture string is concatenated fresh per call, so "x" maps to
		// veldenia:textures/entities/x.png, while null turns into the literal "null.png" file
		// name.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
