/*
 * Tells GeckoLib where the animation and geometry JSON for GgongbeigushitiEntity live, which is
 * fixed, and where its texture lives, which depends on the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.GgongbeigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GgongbeigushitiModel extends GeoModel<GgongbeigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(GgongbeigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/ggongbeigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GgongbeigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/ggongbeigushiti.geo.json");
	}

	/**
	 * The path is textures/entities/ plus getTexture() plus .png, so "m" gives
	 * veldenia:textures/entities/m.png; illegal path characters in the name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(GgongbeigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
