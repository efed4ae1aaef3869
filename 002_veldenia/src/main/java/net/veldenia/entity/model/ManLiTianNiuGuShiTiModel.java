/*
 * Hands GeckoLib the asset locations for this entity: two fixed JSON files for animation and
 * geometry and a texture path assembled from the entity's name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ManLiTianNiuGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ManLiTianNiuGuShiTiModel extends GeoModel<ManLiTianNiuGuShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ManLiTianNiuGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/man_li_tian_niu_gu_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ManLiTianNiuGuShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/man_li_tian_niu_gu_shi_ti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ManLiTianNiuGuShiTiEntity entity) {
		// The stem is wrapped with the textures/entities folder and ".png", so a name of "p"
		// becomes veldenia:textures/entities/p.png and must not carry an extension.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
