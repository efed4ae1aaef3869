/*
 * Supplies Qidaojianqitexiao31Entity's renderer with a fixed animation file, a fixed geometry file
 * and a texture whose name each entity provides on request.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaojianqitexiao31Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaojianqitexiao31Model extends GeoModel<Qidaojianqitexiao31Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaojianqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaojianqitexiao_31.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaojianqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaojianqitexiao_31.geo.json");
	}

	/**
	 * Builds textures/entities/<name>.png from getTexture(); abc gives
	 * veldenia:textures/entities/abc.png, and characters outside the resource-path set make parse
	 * throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaojianqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
