/*
 * Points GeckoLib at BaDaoZhan1Entity's fixed animation and geometry files and at a texture chosen
 * per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaDaoZhan1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaDaoZhan1Model extends GeoModel<BaDaoZhan1Entity> {
	@Override
	public ResourceLocation getAnimationResource(BaDaoZhan1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ba_dao_zhan_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaDaoZhan1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ba_dao_zhan_1.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaDaoZhan1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
