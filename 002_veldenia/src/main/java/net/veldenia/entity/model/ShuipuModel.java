/*
 * Supplies ShuipuEntity's GeckoLib animation and geometry as constants and its texture from the
 * entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShuipuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShuipuModel extends GeoModel<ShuipuEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShuipuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shuipu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShuipuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shuipu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShuipuEntity entity) {
		// A texture name "g" gives "veldenia:textures/entities/g.png"; no extension belongs in the
		// name, since ".png" is appended here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
