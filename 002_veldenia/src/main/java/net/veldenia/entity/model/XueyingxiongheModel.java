/*
 * Resolves XueyingxiongheEntity's GeckoLib resources: the animation and geometry paths never
 * change, but the texture path is rebuilt from the entity each time it is asked.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XueyingxiongheEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XueyingxiongheModel extends GeoModel<XueyingxiongheEntity> {
	@Override
	public ResourceLocation getAnimationResource(XueyingxiongheEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xueyingxionghe.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XueyingxiongheEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xueyingxionghe.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XueyingxiongheEntity entity) {
		// Every instance shares one model, so a different texture per instance comes only from
		// getTexture().
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
