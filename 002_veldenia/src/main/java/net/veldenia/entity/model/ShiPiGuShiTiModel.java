/*
 * Tells GeckoLib where ShiPiGuShiTiEntity's animations, geometry and texture live; the texture
 * path is rebuilt on each call from the entity's current texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShiPiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShiPiGuShiTiModel extends GeoModel<ShiPiGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShiPiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shi_pi_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShiPiGuShiTiEntity entity) {
		// Fixed location in the veldenia namespace's geo folder, so the string must match the
		// asset file name exactly.
		return ResourceLocation.parse("veldenia:geo/shi_pi_gu_shi_ti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShiPiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
