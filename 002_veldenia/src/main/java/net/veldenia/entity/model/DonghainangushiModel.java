/*
 * Resolves DonghainangushiEntity's GeckoLib resources to the fixed donghainangushi animation and
 * geo JSON. The texture file is named by the instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DonghainangushiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DonghainangushiModel extends GeoModel<DonghainangushiEntity> {
	@Override
	public ResourceLocation getAnimationResource(DonghainangushiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/donghainangushi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DonghainangushiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/donghainangushi.geo.json");
	}

	/**
	 * A getTexture value of "t" gives veldenia:textures/entities/t.png, which must exist as a PNG.
	 */
	@Override
	public ResourceLocation getTextureResource(DonghainangushiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
