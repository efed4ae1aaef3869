/*
 * Tells GeckoLib the fixed animation and geometry files for HuiLangEntity and a texture that each
 * instance names for itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuiLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuiLangModel extends GeoModel<HuiLangEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuiLangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/hui_lang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuiLangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/hui_lang.geo.json");
	}

	/**
	 * A name "ac" gives veldenia:textures/entities/ac.png; the entity supplies only the stem,
	 * because .png is added here.
	 */
	@Override
	public ResourceLocation getTextureResource(HuiLangEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
