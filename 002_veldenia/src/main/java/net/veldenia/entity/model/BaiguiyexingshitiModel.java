/*
 * Points GeckoLib at BaiguiyexingshitiEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaiguiyexingshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaiguiyexingshitiModel extends GeoModel<BaiguiyexingshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(BaiguiyexingshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/baiguiyexingshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaiguiyexingshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/baiguiyexingshiti.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaiguiyexingshitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
