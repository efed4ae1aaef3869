/*
 * Provides GeckoLib with this entity's animation, geometry and texture locations, where only the
 * texture depends on the entity's reported name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LingHuHeiDongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LingHuHeiDongModel extends GeoModel<LingHuHeiDongEntity> {
	@Override
	public ResourceLocation getAnimationResource(LingHuHeiDongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/ling_hu_hei_dong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LingHuHeiDongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/ling_hu_hei_dong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LingHuHeiDongEntity entity) {
		// Asked for each instance during rendering, so changing the name swaps the png without
		// touching the animation or geometry files.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
