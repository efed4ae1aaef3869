/*
 * Draws JinrenwanghuEntity by passing GeckoLib's GeoEntityRenderer a new JinrenwanghuModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JinrenwanghuModel;
import net.veldenia.entity.JinrenwanghuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JinrenwanghuRenderer extends GeoEntityRenderer<JinrenwanghuEntity> {
	public JinrenwanghuRenderer(EntityRendererProvider.Context context) {
		super(context, new JinrenwanghuModel());
	}
}
