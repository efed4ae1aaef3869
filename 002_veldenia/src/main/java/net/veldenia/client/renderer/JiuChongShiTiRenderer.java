/*
 * Draws JiuChongShiTiEntity by passing GeckoLib's GeoEntityRenderer a new JiuChongShiTiModel,
 * which supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JiuChongShiTiModel;
import net.veldenia.entity.JiuChongShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JiuChongShiTiRenderer extends GeoEntityRenderer<JiuChongShiTiEntity> {
	public JiuChongShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new JiuChongShiTiModel());
	}
}
