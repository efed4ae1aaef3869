/*
 * Points GeckoLib at the same animation and geometry JSON for every FengshangshitiEntity, and at a
 * texture each entity names for itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.FengshangshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FengshangshitiModel extends GeoModel<FengshangshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(FengshangshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/fengshangshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FengshangshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/fengshangshiti.geo.json");
	}

	/**
	 * Builds veldenia:textures/entities/<name>.png from getTexture(), so "i" gives
	 * textures/entities/i.png; the extension is appended here, not taken from the name.
	 */
	@Override
	public ResourceLocation getTextureResource(FengshangshitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
