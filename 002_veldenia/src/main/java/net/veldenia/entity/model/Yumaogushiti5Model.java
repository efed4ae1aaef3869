/*
 * Maps Yumaogushiti5Entity to its dedicated animation and geometry JSON files, and to a texture
 * file whose stem the entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Yumaogushiti5Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Yumaogushiti5Model extends GeoModel<Yumaogushiti5Entity> {
	@Override
	public ResourceLocation getAnimationResource(Yumaogushiti5Entity entity) {
		return ResourceLocation.parse("veldenia:animations/yumaogushiti_5.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Yumaogushiti5Entity entity) {
		return ResourceLocation.parse("veldenia:geo/yumaogushiti_5.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Yumaogushiti5Entity entity) {
		// Instances share one geometry, so only getTexture() can distinguish their appearance.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
