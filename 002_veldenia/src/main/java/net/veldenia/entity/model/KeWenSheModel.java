/*
 * Maps this entity to its GeckoLib assets under veldenia: constant animation and geometry files
 * and a per-entity texture path.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.KeWenSheEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KeWenSheModel extends GeoModel<KeWenSheEntity> {
	@Override
	public ResourceLocation getAnimationResource(KeWenSheEntity entity) {
		return ResourceLocation.parse("veldenia:animations/ke_wen_she.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KeWenSheEntity entity) {
		return ResourceLocation.parse("veldenia:geo/ke_wen_she.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KeWenSheEntity entity) {
		// The ".png" suffix and textures/entities folder are fixed here; getTexture() contributes
		// just the file stem.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
