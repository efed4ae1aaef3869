/*
 * Maps XxuligushitiEntity to its constant animation and geometry files and to a per-instance
 * texture under textures/entities in the veldenia namespace.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XxuligushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XxuligushitiModel extends GeoModel<XxuligushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XxuligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xxuligushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XxuligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xxuligushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XxuligushitiEntity entity) {
		// parse throws on characters that are not allowed in resource paths, so texture names must
		// stay lowercase.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
