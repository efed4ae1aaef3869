/*
 * Resolves the three asset locations GeckoLib needs to draw ShiKongZhenYuMangEntity, with
 * animation and geometry fixed and the texture taken from each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShiKongZhenYuMangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShiKongZhenYuMangModel extends GeoModel<ShiKongZhenYuMangEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShiKongZhenYuMangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shi_kong_zhen_yu_mang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShiKongZhenYuMangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shi_kong_zhen_yu_mang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShiKongZhenYuMangEntity entity) {
		// ResourceLocation.parse throws if the texture name holds characters a resource path
		// forbids, such as uppercase letters or spaces.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
