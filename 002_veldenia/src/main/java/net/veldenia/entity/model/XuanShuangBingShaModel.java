/*
 * Maps XuanShuangBingShaEntity to one fixed animation file and one fixed geometry file, while its
 * texture varies per instance because the entity supplies the texture name on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuanShuangBingShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuanShuangBingShaModel extends GeoModel<XuanShuangBingShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuanShuangBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xuan_shuang_bing_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuanShuangBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xuan_shuang_bing_sha.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XuanShuangBingShaEntity entity) {
		// parse rejects characters that are invalid in a resource path, such as uppercase letters,
		// so getTexture() must return a lowercase name.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
