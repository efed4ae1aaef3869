/*
 * Points GeckoLib at the animation, geometry and texture files for JinlianhuangluTileEntity, all
 * in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.JinlianhuangluTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JinlianhuangluBlockModel extends GeoModel<JinlianhuangluTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(JinlianhuangluTileEntity animatable) {
		// The animatable is unused, so every instance shares these files; parse splits at the
		// colon into namespace veldenia and the path after it.
		return ResourceLocation.parse("veldenia:animations/jinlianhuanglu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JinlianhuangluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/jinlianhuanglu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JinlianhuangluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/jinlianhuanglu.png");
	}
}
