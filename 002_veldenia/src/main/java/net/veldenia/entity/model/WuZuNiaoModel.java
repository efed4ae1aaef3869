/*
 * Points GeckoLib at WuZuNiaoEntity's constant animation and geometry files and at a texture the
 * entity names.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZuNiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZuNiaoModel extends GeoModel<WuZuNiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(WuZuNiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/wu_zu_niao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WuZuNiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/wu_zu_niao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WuZuNiaoEntity entity) {
		// parse throws if the texture name includes characters a resource path forbids, such as
		// uppercase letters or spaces.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
