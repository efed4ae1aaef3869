/*
 * Gives GeckoLib fixed animation and geometry resources for YuanqigushitiEntity, and a texture
 * resource named by each instance when the texture is requested.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YuanqigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YuanqigushitiModel extends GeoModel<YuanqigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(YuanqigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yuanqigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YuanqigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yuanqigushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YuanqigushitiEntity entity) {
		// The returned name fills the file stem, so "q" maps to veldenia:textures/entities/q.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
