/*
 * Provides the GeckoLib geometry, animation and texture of Qidaojinqitexiao41Entity, where only
 * the texture varies, taken from the entity through getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaojinqitexiao41Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaojinqitexiao41Model extends GeoModel<Qidaojinqitexiao41Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaojinqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaojinqitexiao_41.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaojinqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaojinqitexiao_41.geo.json");
	}

	/**
	 * The name from getTexture() is wrapped as textures/entities/<name>.png, so abc gives
	 * veldenia:textures/entities/abc.png; forbidden characters make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaojinqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
