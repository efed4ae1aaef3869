/*
 * Maps PaiMaiHangGuiYuanEntity to its GeckoLib geometry, animation and texture, where the first
 * two are constant and the texture name is asked of each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.PaiMaiHangGuiYuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PaiMaiHangGuiYuanModel extends GeoModel<PaiMaiHangGuiYuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(PaiMaiHangGuiYuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/pai_mai_hang_gui_yuan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PaiMaiHangGuiYuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/pai_mai_hang_gui_yuan.geo.json");
	}

	/**
	 * The returned path is textures/entities/ plus getTexture() plus .png; abc gives
	 * veldenia:textures/entities/abc.png, and characters a resource path forbids make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(PaiMaiHangGuiYuanEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
