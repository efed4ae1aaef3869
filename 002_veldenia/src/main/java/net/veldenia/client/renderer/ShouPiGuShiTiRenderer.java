/*
 * Renders ShouPiGuShiTiEntity with GeckoLib: the constructor hands the renderer context and a new
 * ShouPiGuShiTiModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShouPiGuShiTiModel;
import net.veldenia.entity.ShouPiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShouPiGuShiTiRenderer extends GeoEntityRenderer<ShouPiGuShiTiEntity> {
	public ShouPiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShouPiGuShiTiModel());
	}
}
