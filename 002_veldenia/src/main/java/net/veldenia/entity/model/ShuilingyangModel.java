/*
 * Points GeckoLib at ShuilingyangEntity's fixed animation and geometry and at a texture chosen by
 * each entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShuilingyangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShuilingyangModel extends GeoModel<ShuilingyangEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShuilingyangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shuilingyang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShuilingyangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shuilingyang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShuilingyangEntity entity) {
		// With a texture name "f" the result is "veldenia:textures/entities/f.png"; the name is
		// used unmodified.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
