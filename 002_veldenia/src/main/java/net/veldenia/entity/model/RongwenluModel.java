/*
 * Maps RongwenluEntity to its GeckoLib files: constant animation and geometry JSON and a texture
 * whose name the entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.RongwenluEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RongwenluModel extends GeoModel<RongwenluEntity> {
	@Override
	public ResourceLocation getAnimationResource(RongwenluEntity entity) {
		return ResourceLocation.parse("veldenia:animations/rongwenlu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RongwenluEntity entity) {
		return ResourceLocation.parse("veldenia:geo/rongwenlu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RongwenluEntity entity) {
		// A value "x" gives veldenia:textures/entities/x.png; characters invalid in resource paths
		// make parse throw instead of returning.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
