/*
 * Gives GeckoLib the animation and geometry files for Duochongjianying2Entity, which are the same
 * for every instance, plus a texture looked up per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Duochongjianying2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Duochongjianying2Model extends GeoModel<Duochongjianying2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Duochongjianying2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/duochongjianying_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Duochongjianying2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/duochongjianying_2.geo.json");
	}

	/**
	 * The path is built as veldenia:textures/entities/ + getTexture() + .png, so "b" yields
	 * textures/entities/b.png; a null name would become null.png through string concatenation.
	 */
	@Override
	public ResourceLocation getTextureResource(Duochongjianying2Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
