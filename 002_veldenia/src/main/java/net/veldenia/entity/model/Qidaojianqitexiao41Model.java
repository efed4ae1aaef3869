/*
 * Maps Qidaojianqitexiao41Entity to constant geometry and animation files under veldenia and to a
 * texture chosen per entity from its reported name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaojianqitexiao41Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaojianqitexiao41Model extends GeoModel<Qidaojianqitexiao41Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaojianqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaojianqitexiao_41.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaojianqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaojianqitexiao_41.geo.json");
	}

	/**
	 * The stem comes from getTexture(): abc yields veldenia:textures/entities/abc.png, and a name
	 * with characters a resource path disallows makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaojianqitexiao41Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
