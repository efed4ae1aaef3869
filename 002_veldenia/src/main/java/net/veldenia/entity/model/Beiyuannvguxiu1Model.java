/*
 * Points GeckoLib at Beiyuannvguxiu1Entity's fixed animation and geometry files and at a texture
 * chosen per instance.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Beiyuannvguxiu1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Beiyuannvguxiu1Model extends GeoModel<Beiyuannvguxiu1Entity> {
	@Override
	public ResourceLocation getAnimationResource(Beiyuannvguxiu1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/beiyuannvguxiu_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Beiyuannvguxiu1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/beiyuannvguxiu_1.geo.json");
	}

	/**
	 * Rebuilt on each call from getTexture, so "x" gives veldenia:textures/entities/x.png; parse
	 * throws if the name has characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(Beiyuannvguxiu1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
