/*
 * Connects XuyinglongEntity to its fixed veldenia animation and geometry JSON files, and to a
 * texture path that is taken from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuyinglongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuyinglongModel extends GeoModel<XuyinglongEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuyinglongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xuyinglong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuyinglongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xuyinglong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XuyinglongEntity entity) {
		// The name the entity returns must be a valid lowercase resource path, because parse
		// throws otherwise.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
