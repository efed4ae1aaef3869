/*
 * Resolves Chushiyijijieshao5Entity's animation and geo JSON to the underscored
 * chushiyijijieshao_5 files. The texture PNG is chosen by the instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Chushiyijijieshao5Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Chushiyijijieshao5Model extends GeoModel<Chushiyijijieshao5Entity> {
	@Override
	public ResourceLocation getAnimationResource(Chushiyijijieshao5Entity entity) {
		return ResourceLocation.parse("veldenia:animations/chushiyijijieshao_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Chushiyijijieshao5Entity entity) {
		return ResourceLocation.parse("veldenia:geo/chushiyijijieshao_5.geo.json");
	}

	/**
	 * A getTexture result of "i" resolves to veldenia:textures/entities/i.png, so each returned
	 * name needs its own PNG.
	 */
	@Override
	public ResourceLocation getTextureResource(Chushiyijijieshao5Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
