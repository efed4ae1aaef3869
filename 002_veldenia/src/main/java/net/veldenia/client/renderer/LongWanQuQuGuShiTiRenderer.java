/*
 * Draws LongWanQuQuGuShiTiEntity by handing GeckoLib's GeoEntityRenderer a new
 * LongWanQuQuGuShiTiModel, which supplies the geometry, texture and animations; no rendering step
 * is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LongWanQuQuGuShiTiModel;
import net.veldenia.entity.LongWanQuQuGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongWanQuQuGuShiTiRenderer extends GeoEntityRenderer<LongWanQuQuGuShiTiEntity> {
	public LongWanQuQuGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new LongWanQuQuGuShiTiModel());
	}
}
