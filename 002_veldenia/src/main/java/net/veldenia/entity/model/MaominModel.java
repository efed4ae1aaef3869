/*
 * Links this entity to its GeckoLib assets: fixed animation and geometry JSON in veldenia and a
 * per-entity texture location.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.MaominEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MaominModel extends GeoModel<MaominEntity> {
	@Override
	public ResourceLocation getAnimationResource(MaominEntity entity) {
		return ResourceLocation.parse("veldenia:animations/maomin.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MaominEntity entity) {
		return ResourceLocation.parse("veldenia:geo/maomin.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MaominEntity entity) {
		// Example: a texture name of "q" resolves to veldenia:textures/entities/q.png for that
		// entity.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
