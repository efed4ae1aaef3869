/*
 * Supplies QIdaojinqitexiao31Entity's renderer with fixed geometry and animation locations,
 * ignoring the entity for those, and a texture location computed from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QIdaojinqitexiao31Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QIdaojinqitexiao31Model extends GeoModel<QIdaojinqitexiao31Entity> {
	@Override
	public ResourceLocation getAnimationResource(QIdaojinqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:animations/q_idaojinqitexiao_31.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QIdaojinqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:geo/q_idaojinqitexiao_31.geo.json");
	}

	/**
	 * The texture stem comes from getTexture(): abc becomes veldenia:textures/entities/abc.png,
	 * while characters not allowed in a resource path cause parse to throw.
	 */
	@Override
	public ResourceLocation getTextureResource(QIdaojinqitexiao31Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
