/*
 * Gives GeckoLib XiaoBingLinShaEntity's constant animation and geometry locations and a texture
 * location derived per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoBingLinShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoBingLinShaModel extends GeoModel<XiaoBingLinShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoBingLinShaEntity entity) {
		// The entity argument is unused here, so all instances share this one animation file.
		return ResourceLocation.parse("veldenia:animations/xiao_bing_lin_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoBingLinShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_bing_lin_sha.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoBingLinShaEntity entity) {
		// Name "l" gives "veldenia:textures/entities/l.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
