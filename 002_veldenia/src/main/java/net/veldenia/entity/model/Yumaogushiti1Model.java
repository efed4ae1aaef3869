/*
 * Returns Yumaogushiti1Entity's own animation and geometry files, which are separate from those of
 * the other numbered variants, and a per-instance texture path.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Yumaogushiti1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Yumaogushiti1Model extends GeoModel<Yumaogushiti1Entity> {
	@Override
	public ResourceLocation getAnimationResource(Yumaogushiti1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/yumaogushiti_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Yumaogushiti1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/yumaogushiti_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Yumaogushiti1Entity entity) {
		// Example: a name of "p" produces veldenia:textures/entities/p.png, and no check is made
		// that the file exists.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
