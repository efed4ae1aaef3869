/*
 * Renders BaoEntity through GeckoLib's GeoEntityRenderer, giving it the provider context and a new
 * BaoModel; every rendering step is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaoModel;
import net.veldenia.entity.BaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaoRenderer extends GeoEntityRenderer<BaoEntity> {
	public BaoRenderer(EntityRendererProvider.Context context) {
		super(context, new BaoModel());
	}
}
