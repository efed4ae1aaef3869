/*
 * Draws HuoYiGuShiTiEntity by passing GeckoLib's GeoEntityRenderer a new HuoYiGuShiTiModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuoYiGuShiTiModel;
import net.veldenia.entity.HuoYiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuoYiGuShiTiRenderer extends GeoEntityRenderer<HuoYiGuShiTiEntity> {
	public HuoYiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new HuoYiGuShiTiModel());
	}
}
