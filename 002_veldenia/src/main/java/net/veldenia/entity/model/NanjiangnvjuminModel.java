/*
 * Tells GeckoLib where the model, animation and skin of NanjiangnvjuminEntity live; model and
 * animation never change, the skin follows whatever name the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.NanjiangnvjuminEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NanjiangnvjuminModel extends GeoModel<NanjiangnvjuminEntity> {
	@Override
	public ResourceLocation getAnimationResource(NanjiangnvjuminEntity entity) {
		return ResourceLocation.parse("veldenia:animations/nanjiangnvjumin.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NanjiangnvjuminEntity entity) {
		return ResourceLocation.parse("veldenia:geo/nanjiangnvjumin.geo.json");
	}

	/**
	 * With getTexture() returning abc the result is veldenia:textures/entities/abc.png; since
	 * parse validates the path, uppercase letters or spaces in that name throw.
	 */
	@Override
	public ResourceLocation getTextureResource(NanjiangnvjuminEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
