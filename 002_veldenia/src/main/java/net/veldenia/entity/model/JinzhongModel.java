/*
 * Gives the renderer this entity's GeckoLib assets: two constant JSON paths for animation and
 * geometry, and a texture path assembled from the entity's name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JinzhongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JinzhongModel extends GeoModel<JinzhongEntity> {
	@Override
	public ResourceLocation getAnimationResource(JinzhongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jinzhong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JinzhongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jinzhong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JinzhongEntity entity) {
		// The returned name must be a valid resource path segment, since parsing the joined string
		// fails otherwise.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
