/*
 * Maps XiaoHongTaoFuHaiLingEntity to its GeckoLib animation and geometry files, which every
 * instance shares, and to a texture chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoHongTaoFuHaiLingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoHongTaoFuHaiLingModel extends GeoModel<XiaoHongTaoFuHaiLingEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoHongTaoFuHaiLingEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_hong_tao_fu_hai_ling.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoHongTaoFuHaiLingEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_hong_tao_fu_hai_ling.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoHongTaoFuHaiLingEntity entity) {
		// The texture name "o" resolves to "veldenia:textures/entities/o.png"; each call parses a
		// fresh location.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
