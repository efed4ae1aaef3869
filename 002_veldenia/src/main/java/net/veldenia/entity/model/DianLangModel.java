/*
 * Maps DianLangEntity to the dian_lang animation and geometry JSON, with an underscore between the
 * camel-case words. It also maps each instance to a texture named by its getTexture value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.DianLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DianLangModel extends GeoModel<DianLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(DianLangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/dian_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DianLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/dian_lang.geo.json");
	}

	/**
	 * A texture name "m" resolves to veldenia:textures/entities/m.png.
	 */
	@Override
	public ResourceLocation getTextureResource(DianLangEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
