/*
 * Gives GeckoLib the animation, geometry and texture for ShijiezhanyuetexiaoEntity; two paths are
 * constants and the third is assembled from the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShijiezhanyuetexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShijiezhanyuetexiaoModel extends GeoModel<ShijiezhanyuetexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShijiezhanyuetexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shijiezhanyuetexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShijiezhanyuetexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shijiezhanyuetexiao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShijiezhanyuetexiaoEntity entity) {
		// Each call parses a new ResourceLocation; a name "c" resolves to
		// "veldenia:textures/entities/c.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
