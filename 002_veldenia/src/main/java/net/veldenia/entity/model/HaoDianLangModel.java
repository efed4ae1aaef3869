/*
 * Maps HaoDianLangEntity to constant animation and geometry resources, and to a texture file named
 * by the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HaoDianLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HaoDianLangModel extends GeoModel<HaoDianLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(HaoDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hao_dian_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HaoDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hao_dian_lang.geo.json");
	}

	/**
	 * A name "s" gives veldenia:textures/entities/s.png; the extension is appended here, so the
	 * entity supplies only the bare stem.
	 */
	@Override
	public ResourceLocation getTextureResource(HaoDianLangEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
