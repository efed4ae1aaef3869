/*
 * Resolves XiaoBaoEntity's GeckoLib animation, geometry and texture; only the texture depends on
 * the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoBaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoBaoModel extends GeoModel<XiaoBaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoBaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_bao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoBaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_bao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoBaoEntity entity) {
		// The name is used verbatim between the folder and ".png"; a null name gives
		// "veldenia:textures/entities/null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
