/*
 * Resolves Qidaoxueqitexiao41Entity's GeckoLib resources: geometry and animation are the same for
 * every instance, and the texture is read from the entity on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoxueqitexiao41Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoxueqitexiao41Model extends GeoModel<Qidaoxueqitexiao41Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoxueqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoxueqitexiao_41.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoxueqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoxueqitexiao_41.geo.json");
	}

	/**
	 * getTexture() of abc maps to veldenia:textures/entities/abc.png; since parse checks the
	 * result, uppercase letters or spaces in the name throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoxueqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
