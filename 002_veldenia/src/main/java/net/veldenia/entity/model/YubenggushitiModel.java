/*
 * Points GeckoLib at YubenggushitiEntity's fixed animation and geometry JSON files, and at a
 * texture file that the entity names.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YubenggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YubenggushitiModel extends GeoModel<YubenggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(YubenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yubenggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YubenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yubenggushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YubenggushitiEntity entity) {
		// The name must be a lowercase resource path, because parse throws on invalid characters.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
