/*
 * Points GeckoLib at Yumaoshiti3Entity's fixed animation and geometry files, and at a texture
 * whose name each instance provides.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Yumaoshiti3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Yumaoshiti3Model extends GeoModel<Yumaoshiti3Entity> {
	@Override
	public ResourceLocation getAnimationResource(Yumaoshiti3Entity entity) {
		return ResourceLocation.parse("veldenia:animations/yumaoshiti_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Yumaoshiti3Entity entity) {
		return ResourceLocation.parse("veldenia:geo/yumaoshiti_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Yumaoshiti3Entity entity) {
		// The name must be a valid lowercase resource path, or parse throws while building this
		// location.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
