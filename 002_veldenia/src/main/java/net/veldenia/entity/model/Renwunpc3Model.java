/*
 * Tells GeckoLib where Renwunpc3Entity's animation, geometry and texture are; the first two are
 * constant, the texture is per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc3Model extends GeoModel<Renwunpc3Entity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc3Entity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc3Entity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc3Entity entity) {
		// Rebuilt per call, so a getTexture() value "x" yields veldenia:textures/entities/x.png
		// and null yields "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
