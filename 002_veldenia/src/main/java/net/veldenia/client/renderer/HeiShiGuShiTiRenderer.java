/*
 * Draws HeiShiGuShiTiEntity by passing GeckoLib's GeoEntityRenderer a new HeiShiGuShiTiModel,
 * which supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HeiShiGuShiTiModel;
import net.veldenia.entity.HeiShiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HeiShiGuShiTiRenderer extends GeoEntityRenderer<HeiShiGuShiTiEntity> {
	public HeiShiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new HeiShiGuShiTiModel());
	}
}
