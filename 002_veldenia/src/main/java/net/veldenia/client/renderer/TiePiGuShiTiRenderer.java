/*
 * Draws TiePiGuShiTiEntity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the TiePiGuShiTiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TiePiGuShiTiModel;
import net.veldenia.entity.TiePiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TiePiGuShiTiRenderer extends GeoEntityRenderer<TiePiGuShiTiEntity> {
	public TiePiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new TiePiGuShiTiModel());
	}
}
