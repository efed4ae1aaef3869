/*
 * Maps YuPiGuShiTiEntity to fixed animation and geometry files in the veldenia namespace, with a
 * texture path built from the entity's own name for it.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YuPiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YuPiGuShiTiModel extends GeoModel<YuPiGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(YuPiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yu_pi_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YuPiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yu_pi_gu_shi_ti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YuPiGuShiTiEntity entity) {
		// parse rejects uppercase letters and other invalid characters, so the returned name must
		// be a valid lowercase path.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
