/*
 * Renders ChoupifeichongguEntity through GeoEntityRenderer, forwarding the provider context and a
 * new ChoupifeichongguModel; GeckoLib's default rendering applies because no method is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ChoupifeichongguModel;
import net.veldenia.entity.ChoupifeichongguEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ChoupifeichongguRenderer extends GeoEntityRenderer<ChoupifeichongguEntity> {
	public ChoupifeichongguRenderer(EntityRendererProvider.Context context) {
		super(context, new ChoupifeichongguModel());
	}
}
