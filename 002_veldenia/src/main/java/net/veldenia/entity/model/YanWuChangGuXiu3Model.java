/*
 * Returns the animation and geometry files specific to YanWuChangGuXiu3Entity, and a texture
 * location built from the name that the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YanWuChangGuXiu3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YanWuChangGuXiu3Model extends GeoModel<YanWuChangGuXiu3Entity> {
	@Override
	public ResourceLocation getAnimationResource(YanWuChangGuXiu3Entity entity) {
		return ResourceLocation.parse("veldenia:animations/yan_wu_chang_gu_xiu_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YanWuChangGuXiu3Entity entity) {
		return ResourceLocation.parse("veldenia:geo/yan_wu_chang_gu_xiu_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YanWuChangGuXiu3Entity entity) {
		// Instances share one geometry, so only getTexture() can give them different appearances;
		// "s" resolves to veldenia:textures/entities/s.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
