/*
 * Returns Yumaoshiti2Entity's fixed animation and geometry locations, plus a texture location
 * derived from the entity's reported name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Yumaoshiti2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Yumaoshiti2Model extends GeoModel<Yumaoshiti2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Yumaoshiti2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/yumaoshiti_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Yumaoshiti2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/yumaoshiti_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Yumaoshiti2Entity entity) {
		// Only the file stem comes from the entity; a missing file is detected only when the
		// texture loads.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
