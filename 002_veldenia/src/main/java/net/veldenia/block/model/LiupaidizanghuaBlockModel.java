/*
 * Tells GeckoLib which animation, geometry and texture files to load for
 * LiupaidizanghuaTileEntity, all under the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.LiupaidizanghuaTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LiupaidizanghuaBlockModel extends GeoModel<LiupaidizanghuaTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(LiupaidizanghuaTileEntity animatable) {
		// The animatable is never read, so all placed instances share one set of assets; parse
		// splits at the colon into namespace and path.
		return ResourceLocation.parse("veldenia:animations/liupaidizanghua.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LiupaidizanghuaTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/liupaidizanghua.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LiupaidizanghuaTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/liupaidizanghua.png");
	}
}
