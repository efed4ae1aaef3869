/*
 * Supplies GeckoLib with Yumaogushiti4Entity's fixed animation and geometry files and a texture
 * location named by the entity at call time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Yumaogushiti4Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Yumaogushiti4Model extends GeoModel<Yumaogushiti4Entity> {
	@Override
	public ResourceLocation getAnimationResource(Yumaogushiti4Entity entity) {
		return ResourceLocation.parse("veldenia:animations/yumaogushiti_4.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Yumaogushiti4Entity entity) {
		return ResourceLocation.parse("veldenia:geo/yumaogushiti_4.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Yumaogushiti4Entity entity) {
		// parse rejects uppercase and other invalid path characters, so the returned name must
		// avoid them.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
