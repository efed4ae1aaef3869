/*
 * Links GuanghonggushitiEntity to its animation and geometry resources, the same for all
 * instances, and to a texture that the entity names at render time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.GuanghonggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GuanghonggushitiModel extends GeoModel<GuanghonggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(GuanghonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/guanghonggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GuanghonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/guanghonggushiti.geo.json");
	}

	/**
	 * The stem comes straight from getTexture(), so "o" yields veldenia:textures/entities/o.png;
	 * the .png suffix is added here and is not part of that name.
	 */
	@Override
	public ResourceLocation getTextureResource(GuanghonggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
