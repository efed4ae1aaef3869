/*
 * Draws ShiPiGuShiTiEntity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the ShiPiGuShiTiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShiPiGuShiTiModel;
import net.veldenia.entity.ShiPiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShiPiGuShiTiRenderer extends GeoEntityRenderer<ShiPiGuShiTiEntity> {
	public ShiPiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShiPiGuShiTiModel());
	}
}
