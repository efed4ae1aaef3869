/*
 * Returns the fixed geometry and animation files of NifengzhanshitiEntity to GeckoLib and derives
 * the texture location from the entity's own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.NifengzhanshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NifengzhanshitiModel extends GeoModel<NifengzhanshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(NifengzhanshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/nifengzhanshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NifengzhanshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/nifengzhanshiti.geo.json");
	}

	/**
	 * A getTexture() of abc maps to veldenia:textures/entities/abc.png; the string must use only
	 * lowercase resource-path characters or parse throws.
	 */
	@Override
	public ResourceLocation getTextureResource(NifengzhanshitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
