/*
 * Points GeckoLib at Beiyuannanguxiu1Entity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Beiyuannanguxiu1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Beiyuannanguxiu1Model extends GeoModel<Beiyuannanguxiu1Entity> {
	@Override
	public ResourceLocation getAnimationResource(Beiyuannanguxiu1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/beiyuannanguxiu_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Beiyuannanguxiu1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/beiyuannanguxiu_1.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(Beiyuannanguxiu1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
