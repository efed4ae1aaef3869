/*
 * Renders BingLinShaEntity using GeoEntityRenderer, given the provider context and a new
 * BingLinShaModel; nothing is overridden, so GeckoLib's default drawing applies.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingLinShaModel;
import net.veldenia.entity.BingLinShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingLinShaRenderer extends GeoEntityRenderer<BingLinShaEntity> {
	public BingLinShaRenderer(EntityRendererProvider.Context context) {
		super(context, new BingLinShaModel());
	}
}
