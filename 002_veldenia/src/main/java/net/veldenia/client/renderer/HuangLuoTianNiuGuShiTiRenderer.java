/*
 * Draws HuangLuoTianNiuGuShiTiEntity by handing GeckoLib's GeoEntityRenderer a new
 * HuangLuoTianNiuGuShiTiModel, which supplies the geometry, texture and animations; no rendering
 * step is overridden in this class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuangLuoTianNiuGuShiTiModel;
import net.veldenia.entity.HuangLuoTianNiuGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuangLuoTianNiuGuShiTiRenderer extends GeoEntityRenderer<HuangLuoTianNiuGuShiTiEntity> {
	public HuangLuoTianNiuGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new HuangLuoTianNiuGuShiTiModel());
	}
}
