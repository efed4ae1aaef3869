/*
 * Maps YanWuChangGuXiuEntity to its fixed GeckoLib animation and geometry files, which are
 * distinct from the numbered variants' files, and to a per-instance texture path.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YanWuChangGuXiuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YanWuChangGuXiuModel extends GeoModel<YanWuChangGuXiuEntity> {
	@Override
	public ResourceLocation getAnimationResource(YanWuChangGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yan_wu_chang_gu_xiu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YanWuChangGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yan_wu_chang_gu_xiu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YanWuChangGuXiuEntity entity) {
		// The name is inserted unchecked, so a missing PNG shows up only when the texture loads.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
