/*
 * Resolves the GeckoLib animation, geometry and texture locations for this entity; only the
 * texture varies, being built from the entity's reported texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JinlongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JinlongModel extends GeoModel<JinlongEntity> {
	@Override
	public ResourceLocation getAnimationResource(JinlongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jinlong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JinlongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jinlong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JinlongEntity entity) {
		// The entity's getTexture() value is inserted between the textures folder and ".png", so
		// it must not carry an extension.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
