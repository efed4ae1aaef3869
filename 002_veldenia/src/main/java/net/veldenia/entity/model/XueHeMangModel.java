/*
 * Gives GeckoLib fixed animation and geometry locations for XueHeMangEntity, and builds its
 * texture location from the entity's own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XueHeMangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XueHeMangModel extends GeoModel<XueHeMangEntity> {
	@Override
	public ResourceLocation getAnimationResource(XueHeMangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xue_he_mang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XueHeMangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xue_he_mang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XueHeMangEntity entity) {
		// The name is placed between the textures/entities/ folder and .png, so "xyz" resolves to
		// veldenia:textures/entities/xyz.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
