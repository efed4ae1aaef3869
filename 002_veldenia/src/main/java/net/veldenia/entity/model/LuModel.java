/*
 * Gives GeckoLib this entity's fixed animation and geometry locations and a texture location built
 * from the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LuModel extends GeoModel<LuEntity> {
	@Override
	public ResourceLocation getAnimationResource(LuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/lu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/lu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LuEntity entity) {
		// Evaluated per entity, so a name of "o" yields veldenia:textures/entities/o.png for that
		// instance only.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
