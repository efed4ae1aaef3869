/*
 * Resolves YoulongEntity's GeckoLib animation and geometry as constant files, and its texture from
 * the entity's reported name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YoulongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YoulongModel extends GeoModel<YoulongEntity> {
	@Override
	public ResourceLocation getAnimationResource(YoulongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/youlong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YoulongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/youlong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YoulongEntity entity) {
		// For example, "y" yields veldenia:textures/entities/y.png, and parse throws on invalid
		// path characters.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
