/*
 * Provides YanWuChangDianYuanEntity's GeckoLib animation and geometry paths as constants, and
 * builds its texture path from the entity each time GeckoLib asks.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YanWuChangDianYuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YanWuChangDianYuanModel extends GeoModel<YanWuChangDianYuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(YanWuChangDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yan_wu_chang_dian_yuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YanWuChangDianYuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yan_wu_chang_dian_yuan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YanWuChangDianYuanEntity entity) {
		// The returned name is used verbatim as the file stem; "x" maps to
		// veldenia:textures/entities/x.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
