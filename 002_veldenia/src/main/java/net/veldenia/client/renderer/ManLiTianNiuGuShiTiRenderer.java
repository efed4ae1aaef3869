/*
 * Renders ManLiTianNiuGuShiTiEntity through GeckoLib's GeoEntityRenderer; each renderer owns its
 * own ManLiTianNiuGuShiTiModel, which the base class queries for geometry, texture and animation
 * resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ManLiTianNiuGuShiTiModel;
import net.veldenia.entity.ManLiTianNiuGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ManLiTianNiuGuShiTiRenderer extends GeoEntityRenderer<ManLiTianNiuGuShiTiEntity> {
	public ManLiTianNiuGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new ManLiTianNiuGuShiTiModel());
	}
}
