/*
 * Gives GeckoLib YinyangshengsiheEntity's constant animation and geometry locations and a texture
 * location derived from the entity's current texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YinyangshengsiheEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YinyangshengsiheModel extends GeoModel<YinyangshengsiheEntity> {
	@Override
	public ResourceLocation getAnimationResource(YinyangshengsiheEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yinyangshengsihe.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YinyangshengsiheEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yinyangshengsihe.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YinyangshengsiheEntity entity) {
		// The name must be made of valid lowercase resource-path characters, or parse throws here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
