/*
 * Gives GeckoLib the assets of Qidaojianqitexiao32Entity: geometry and animation are constant
 * veldenia files, while the texture location is computed from each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaojianqitexiao32Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaojianqitexiao32Model extends GeoModel<Qidaojianqitexiao32Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaojianqitexiao32Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaojianqitexiao_32.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaojianqitexiao32Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaojianqitexiao_32.geo.json");
	}

	/**
	 * For getTexture() returning abc the location is veldenia:textures/entities/abc.png; parse
	 * validates it and throws on uppercase or other forbidden characters.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaojianqitexiao32Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
