/*
 * Tells GeckoLib which animation, geometry and texture XiaoBingJiaoShaEntity uses; the texture
 * path is the only one built from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoBingJiaoShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoBingJiaoShaModel extends GeoModel<XiaoBingJiaoShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoBingJiaoShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_bing_jiao_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoBingJiaoShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_bing_jiao_sha.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoBingJiaoShaEntity entity) {
		// getTexture is called every time and ".png" is appended, so the name must omit the
		// extension.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
