/*
 * Maps ShouPiGuShiTiEntity to its GeckoLib files; one animation and one geometry serve every
 * instance, while each entity names its own texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShouPiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShouPiGuShiTiModel extends GeoModel<ShouPiGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShouPiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shou_pi_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShouPiGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shou_pi_gu_shi_ti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShouPiGuShiTiEntity entity) {
		// Texture name "d" yields "veldenia:textures/entities/d.png", so names are given without
		// folder or extension.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
