/*
 * Maps Qidaoliqitexiao41Entity to its GeckoLib resources; animation and geometry ignore the
 * entity, while the texture location is built from its name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoliqitexiao41Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoliqitexiao41Model extends GeoModel<Qidaoliqitexiao41Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoliqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoliqitexiao_41.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoliqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoliqitexiao_41.geo.json");
	}

	/**
	 * A texture name of abc becomes veldenia:textures/entities/abc.png; parse validates the path
	 * and throws if the name holds characters a resource path forbids.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoliqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
