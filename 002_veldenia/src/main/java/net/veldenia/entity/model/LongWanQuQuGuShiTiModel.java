/*
 * Supplies this entity's GeckoLib animation and geometry JSON locations, both fixed, and builds
 * its texture location from the entity's own texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LongWanQuQuGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LongWanQuQuGuShiTiModel extends GeoModel<LongWanQuQuGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(LongWanQuQuGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/long_wan_qu_qu_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LongWanQuQuGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/long_wan_qu_qu_gu_shi_ti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LongWanQuQuGuShiTiEntity entity) {
		// The entity provides only the stem; for example "n" resolves to
		// veldenia:textures/entities/n.png, with folder and suffix added here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
