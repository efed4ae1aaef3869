/*
 * Tells GeckoLib where XiaoHanYuanBingShaEntity's animation, geometry and texture live; the
 * texture is the only path that varies between instances.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoHanYuanBingShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoHanYuanBingShaModel extends GeoModel<XiaoHanYuanBingShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoHanYuanBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_han_yuan_bing_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoHanYuanBingShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_han_yuan_bing_sha.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoHanYuanBingShaEntity entity) {
		// A null texture name is not rejected here; it resolves to
		// "veldenia:textures/entities/null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
