/*
 * Renders AibieliEntity through GeckoLib's GeoEntityRenderer, with an AibieliModel created per
 * renderer supplying its model, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.AibieliModel;
import net.veldenia.entity.AibieliEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AibieliRenderer extends GeoEntityRenderer<AibieliEntity> {
	public AibieliRenderer(EntityRendererProvider.Context context) {
		super(context, new AibieliModel());
	}
}
