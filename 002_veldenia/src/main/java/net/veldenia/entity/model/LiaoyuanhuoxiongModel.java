/*
 * Resolves this entity's GeckoLib resources: two constant JSON paths for animation and geometry,
 * and a texture path that each entity decides.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LiaoyuanhuoxiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LiaoyuanhuoxiongModel extends GeoModel<LiaoyuanhuoxiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(LiaoyuanhuoxiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/liaoyuanhuoxiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LiaoyuanhuoxiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/liaoyuanhuoxiong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LiaoyuanhuoxiongEntity entity) {
		// Because the name is read on every call, instances of this type may show different skins
		// while sharing animations and geometry.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
