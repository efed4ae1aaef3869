/*
 * Gives GeckoLib fixed animation and geometry paths for Guangzha1Entity and a texture path
 * assembled from the entity's current texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Guangzha1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Guangzha1Model extends GeoModel<Guangzha1Entity> {
	@Override
	public ResourceLocation getAnimationResource(Guangzha1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/guangzha_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Guangzha1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/guangzha_1.geo.json");
	}

	/**
	 * With getTexture() returning "p", this builds veldenia:textures/entities/p.png; parse rejects
	 * names holding characters a resource path cannot hold.
	 */
	@Override
	public ResourceLocation getTextureResource(Guangzha1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
