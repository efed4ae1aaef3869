/*
 * Renders BaiShiGuShiTiEntity through GeckoLib's GeoEntityRenderer, with a BaiShiGuShiTiModel
 * created per renderer supplying its model, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaiShiGuShiTiModel;
import net.veldenia.entity.BaiShiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaiShiGuShiTiRenderer extends GeoEntityRenderer<BaiShiGuShiTiEntity> {
	public BaiShiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new BaiShiGuShiTiModel());
	}
}
