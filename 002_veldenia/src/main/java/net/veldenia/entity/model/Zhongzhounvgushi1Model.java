/*
 * Maps Zhongzhounvgushi1Entity to its GeckoLib assets, which are named zhongzhounvgushi_1 with an
 * underscore, and picks the texture per entity through getTexture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Zhongzhounvgushi1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Zhongzhounvgushi1Model extends GeoModel<Zhongzhounvgushi1Entity> {
	@Override
	public ResourceLocation getAnimationResource(Zhongzhounvgushi1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/zhongzhounvgushi_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Zhongzhounvgushi1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/zhongzhounvgushi_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Zhongzhounvgushi1Entity entity) {
		// Because the name comes from the entity, one model can draw several skins; each must
		// exist as a .png under textures/entities.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
