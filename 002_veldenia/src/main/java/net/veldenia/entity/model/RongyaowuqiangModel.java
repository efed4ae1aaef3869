/*
 * Supplies GeckoLib with the animation, geometry and texture used to render RongyaowuqiangEntity;
 * only the texture depends on the entity's getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.RongyaowuqiangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RongyaowuqiangModel extends GeoModel<RongyaowuqiangEntity> {
	@Override
	public ResourceLocation getAnimationResource(RongyaowuqiangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/rongyaowuqiang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RongyaowuqiangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/rongyaowuqiang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RongyaowuqiangEntity entity) {
		// Concatenated on each call, so "x" becomes veldenia:textures/entities/x.png and a null
		// value becomes the literal "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
