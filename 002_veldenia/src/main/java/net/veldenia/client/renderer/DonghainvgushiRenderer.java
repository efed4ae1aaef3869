/*
 * Renders DonghainvgushiEntity through GeoEntityRenderer, passing the provider context and a fresh
 * DonghainvgushiModel; each renderer instance owns its model, and every drawing step is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DonghainvgushiModel;
import net.veldenia.entity.DonghainvgushiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DonghainvgushiRenderer extends GeoEntityRenderer<DonghainvgushiEntity> {
	public DonghainvgushiRenderer(EntityRendererProvider.Context context) {
		super(context, new DonghainvgushiModel());
	}
}
