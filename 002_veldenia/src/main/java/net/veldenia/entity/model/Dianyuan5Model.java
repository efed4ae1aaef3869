/*
 * Maps Dianyuan5Entity to the underscored dianyuan_5 animation and geometry JSON in the veldenia
 * namespace. The texture varies per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Dianyuan5Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Dianyuan5Model extends GeoModel<Dianyuan5Entity> {
	@Override
	public ResourceLocation getAnimationResource(Dianyuan5Entity entity) {
		return ResourceLocation.parse("veldenia:animations/dianyuan_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Dianyuan5Entity entity) {
		return ResourceLocation.parse("veldenia:geo/dianyuan_5.geo.json");
	}

	/**
	 * For getTexture returning "o", the result is veldenia:textures/entities/o.png.
	 */
	@Override
	public ResourceLocation getTextureResource(Dianyuan5Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
