/*
 * Points GeckoLib at BaDaoZhan2Entity's fixed animation and geometry files and at a texture chosen
 * per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.BaDaoZhan2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BaDaoZhan2Model extends GeoModel<BaDaoZhan2Entity> {
	@Override
	public ResourceLocation getAnimationResource(BaDaoZhan2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ba_dao_zhan_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BaDaoZhan2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ba_dao_zhan_2.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(BaDaoZhan2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
