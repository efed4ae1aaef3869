/*
 * Resolves GeckoLib asset locations for Zhongzhounanguxiu1Entity; the geometry and animation files
 * carry an underscore (zhongzhounanguxiu_1) that the class name lacks, so renaming the assets must
 * follow those strings.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Zhongzhounanguxiu1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Zhongzhounanguxiu1Model extends GeoModel<Zhongzhounanguxiu1Entity> {
	@Override
	public ResourceLocation getAnimationResource(Zhongzhounanguxiu1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/zhongzhounanguxiu_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Zhongzhounanguxiu1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/zhongzhounanguxiu_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Zhongzhounanguxiu1Entity entity) {
		// The texture is the only per-entity path: getTexture's value plus ".png" under
		// textures/entities, parsed fresh each call.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
