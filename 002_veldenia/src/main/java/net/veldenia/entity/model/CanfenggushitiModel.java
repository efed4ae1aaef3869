/*
 * Gives GeckoLib the canfenggushiti animation and geo files for CanfenggushitiEntity. Both are
 * constant paths, and only the texture varies with the entity instance passed in.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.CanfenggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CanfenggushitiModel extends GeoModel<CanfenggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(CanfenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/canfenggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CanfenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/canfenggushiti.geo.json");
	}

	/**
	 * The file name is the getTexture result placed between textures/entities/ and .png in the
	 * veldenia namespace.
	 */
	@Override
	public ResourceLocation getTextureResource(CanfenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
