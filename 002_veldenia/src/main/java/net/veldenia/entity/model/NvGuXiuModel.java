/*
 * Supplies NvGuXiuEntity's renderer with a constant animation file, a constant geometry file and a
 * texture path built from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.NvGuXiuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NvGuXiuModel extends GeoModel<NvGuXiuEntity> {
	@Override
	public ResourceLocation getAnimationResource(NvGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/nv_gu_xiu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NvGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/nv_gu_xiu.geo.json");
	}

	/**
	 * Concatenates getTexture() between textures/entities/ and .png, so abc becomes
	 * veldenia:textures/entities/abc.png; disallowed characters make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(NvGuXiuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
