/*
 * Tells GeckoLib which animation and geometry files HeizonggushitiEntity always uses, and which
 * texture to draw based on each entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HeizonggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HeizonggushitiModel extends GeoModel<HeizonggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(HeizonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/heizonggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HeizonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/heizonggushiti.geo.json");
	}

	/**
	 * Texture name "u" resolves to veldenia:textures/entities/u.png; a null name would become
	 * null.png, because string concatenation turns null into text.
	 */
	@Override
	public ResourceLocation getTextureResource(HeizonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
