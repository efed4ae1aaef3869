/*
 * Renders XiaoBingLinShaEntity through GeckoLib's GeoEntityRenderer, which does all the work once
 * given the renderer context and a freshly built XiaoBingLinShaModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoBingLinShaModel;
import net.veldenia.entity.XiaoBingLinShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoBingLinShaRenderer extends GeoEntityRenderer<XiaoBingLinShaEntity> {
	public XiaoBingLinShaRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoBingLinShaModel());
	}
}
