/*
 * Points GeckoLib at BingPoLongWenShaEntity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BingPoLongWenShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BingPoLongWenShaModel extends GeoModel<BingPoLongWenShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(BingPoLongWenShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/bing_po_long_wen_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BingPoLongWenShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/bing_po_long_wen_sha.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BingPoLongWenShaEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
