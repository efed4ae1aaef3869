/*
 * Gives GeckoLib the zhou_shi_ling_ran geometry and animation files for ZhouShiLingRanEntity, and
 * builds the texture location from the entity's getTexture value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZhouShiLingRanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZhouShiLingRanModel extends GeoModel<ZhouShiLingRanEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZhouShiLingRanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/zhou_shi_ling_ran.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZhouShiLingRanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/zhou_shi_ling_ran.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZhouShiLingRanEntity entity) {
		// A getTexture result of "d" gives veldenia:textures/entities/d.png, and parse throws on
		// characters a resource path cannot hold.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
