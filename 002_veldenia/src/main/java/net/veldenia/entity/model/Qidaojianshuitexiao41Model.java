/*
 * Supplies Qidaojianshuitexiao41Entity's renderer with constant geometry and animation locations
 * in the veldenia namespace and a texture location read from each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaojianshuitexiao41Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaojianshuitexiao41Model extends GeoModel<Qidaojianshuitexiao41Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaojianshuitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaojianshuitexiao_41.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaojianshuitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaojianshuitexiao_41.geo.json");
	}

	/**
	 * A getTexture() value of abc resolves to veldenia:textures/entities/abc.png; parse rejects
	 * the result, by throwing, when the name holds uppercase or other disallowed characters.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaojianshuitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
