/*
 * Resolves Qidaojianqitexiao42Entity's GeckoLib resources, returning the same animation and
 * geometry for every instance and a texture built from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaojianqitexiao42Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaojianqitexiao42Model extends GeoModel<Qidaojianqitexiao42Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaojianqitexiao42Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaojianqitexiao_42.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaojianqitexiao42Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaojianqitexiao_42.geo.json");
	}

	/**
	 * getTexture() of abc maps to veldenia:textures/entities/abc.png; since parse checks the path,
	 * uppercase letters or spaces in the name throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaojianqitexiao42Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
