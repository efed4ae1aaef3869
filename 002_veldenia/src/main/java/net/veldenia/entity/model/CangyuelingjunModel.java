/*
 * Resolves CangyuelingjunEntity's GeckoLib resources. Fixed cangyuelingjun animation and geometry
 * JSON are used for every instance, while the texture is looked up per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.CangyuelingjunEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CangyuelingjunModel extends GeoModel<CangyuelingjunEntity> {
	@Override
	public ResourceLocation getAnimationResource(CangyuelingjunEntity entity) {
		return ResourceLocation.parse("veldenia:animations/cangyuelingjun.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CangyuelingjunEntity entity) {
		return ResourceLocation.parse("veldenia:geo/cangyuelingjun.geo.json");
	}

	/**
	 * Concatenates getTexture into the path, so "d" maps to veldenia:textures/entities/d.png, and
	 * parse fails on characters that are invalid in a path.
	 */
	@Override
	public ResourceLocation getTextureResource(CangyuelingjunEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
