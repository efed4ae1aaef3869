/*
 * Gives the GeckoLib renderer fixed animation and geometry locations for this entity and builds
 * the texture location from the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LiandingjieluEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LiandingjieluModel extends GeoModel<LiandingjieluEntity> {
	@Override
	public ResourceLocation getAnimationResource(LiandingjieluEntity entity) {
		return ResourceLocation.parse("veldenia:animations/liandingjielu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LiandingjieluEntity entity) {
		return ResourceLocation.parse("veldenia:geo/liandingjielu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LiandingjieluEntity entity) {
		// For example, a texture name of "i" resolves to veldenia:textures/entities/i.png for that
		// one entity.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
