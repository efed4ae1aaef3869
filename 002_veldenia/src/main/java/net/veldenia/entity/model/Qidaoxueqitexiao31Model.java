/*
 * Supplies Qidaoxueqitexiao31Entity's renderer with a constant animation file, a constant geometry
 * file and a texture path that depends on each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoxueqitexiao31Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoxueqitexiao31Model extends GeoModel<Qidaoxueqitexiao31Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoxueqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoxueqitexiao_31.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoxueqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoxueqitexiao_31.geo.json");
	}

	/**
	 * Wraps getTexture() as textures/entities/<name>.png, so abc becomes
	 * veldenia:textures/entities/abc.png; a name a resource path cannot hold makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoxueqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
