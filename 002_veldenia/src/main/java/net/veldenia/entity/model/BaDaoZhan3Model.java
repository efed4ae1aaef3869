/*
 * Points GeckoLib at BaDaoZhan3Entity's fixed animation and geometry files and at a texture chosen
 * per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaDaoZhan3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaDaoZhan3Model extends GeoModel<BaDaoZhan3Entity> {
	@Override
	public ResourceLocation getAnimationResource(BaDaoZhan3Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ba_dao_zhan_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaDaoZhan3Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ba_dao_zhan_3.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaDaoZhan3Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
