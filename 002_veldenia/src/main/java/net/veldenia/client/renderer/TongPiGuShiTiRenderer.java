/*
 * Draws TongPiGuShiTiEntity through GeckoLib's GeoEntityRenderer, which takes its geometry,
 * texture and animation from the TongPiGuShiTiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TongPiGuShiTiModel;
import net.veldenia.entity.TongPiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TongPiGuShiTiRenderer extends GeoEntityRenderer<TongPiGuShiTiEntity> {
	public TongPiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new TongPiGuShiTiModel());
	}
}
