/*
 * Renders BingJiaoShaEntity with GeckoLib by passing the provider context and a fresh
 * BingJiaoShaModel to GeoEntityRenderer, which handles every rendering step.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingJiaoShaModel;
import net.veldenia.entity.BingJiaoShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingJiaoShaRenderer extends GeoEntityRenderer<BingJiaoShaEntity> {
	public BingJiaoShaRenderer(EntityRendererProvider.Context context) {
		super(context, new BingJiaoShaModel());
	}
}
