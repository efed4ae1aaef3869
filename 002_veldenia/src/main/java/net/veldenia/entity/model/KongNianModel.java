/*
 * Supplies the GeckoLib renderer with fixed animation and geometry locations and a texture
 * location built from this entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.KongNianEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KongNianModel extends GeoModel<KongNianEntity> {
	@Override
	public ResourceLocation getAnimationResource(KongNianEntity entity) {
		return ResourceLocation.parse("veldenia:animations/kong_nian.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KongNianEntity entity) {
		return ResourceLocation.parse("veldenia:geo/kong_nian.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KongNianEntity entity) {
		// For instance, a texture name of "e" resolves to veldenia:textures/entities/e.png for
		// that entity alone.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
