/*
 * Renders BikongguduEntity through GeoEntityRenderer, constructed from the provider context and a
 * new BikongguduModel, so all drawing comes from GeckoLib's base class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BikongguduModel;
import net.veldenia.entity.BikongguduEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BikongguduRenderer extends GeoEntityRenderer<BikongguduEntity> {
	public BikongguduRenderer(EntityRendererProvider.Context context) {
		super(context, new BikongguduModel());
	}
}
