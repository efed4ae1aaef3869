/*
 * Resolves ShuiguanggushitiEntity's GeckoLib assets; all instances share the animation and
 * geometry files, and each entity picks its texture by name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShuiguanggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShuiguanggushitiModel extends GeoModel<ShuiguanggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShuiguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shuiguanggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShuiguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shuiguanggushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShuiguanggushitiEntity entity) {
		// Null texture names are not caught: concatenation yields
		// "veldenia:textures/entities/null.png", which parse still accepts.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
