/*
 * Renders BishuilingEntity via GeoEntityRenderer, constructed from the provider context and a
 * fresh BishuilingModel, so GeckoLib's inherited rendering handles everything.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BishuilingModel;
import net.veldenia.entity.BishuilingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BishuilingRenderer extends GeoEntityRenderer<BishuilingEntity> {
	public BishuilingRenderer(EntityRendererProvider.Context context) {
		super(context, new BishuilingModel());
	}
}
