/*
 * Resolves GeckoLib assets for NanjiangnanjuminEntity: geometry and animation are hardcoded
 * veldenia paths shared by every instance, while the texture is read from each entity when asked.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.NanjiangnanjuminEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NanjiangnanjuminModel extends GeoModel<NanjiangnanjuminEntity> {
	@Override
	public ResourceLocation getAnimationResource(NanjiangnanjuminEntity entity) {
		return ResourceLocation.parse("veldenia:animations/nanjiangnanjumin.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NanjiangnanjuminEntity entity) {
		return ResourceLocation.parse("veldenia:geo/nanjiangnanjumin.geo.json");
	}

	/**
	 * Builds the path from getTexture(); a value of abc becomes
	 * veldenia:textures/entities/abc.png, and a value with characters a resource path forbids
	 * makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(NanjiangnanjuminEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
