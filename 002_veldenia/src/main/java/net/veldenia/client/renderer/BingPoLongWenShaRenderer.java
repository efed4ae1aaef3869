/*
 * Renders BingPoLongWenShaEntity through GeoEntityRenderer, forwarding the provider context and a
 * new BingPoLongWenShaModel, so geometry, texture and animation all come from that model.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingPoLongWenShaModel;
import net.veldenia.entity.BingPoLongWenShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingPoLongWenShaRenderer extends GeoEntityRenderer<BingPoLongWenShaEntity> {
	public BingPoLongWenShaRenderer(EntityRendererProvider.Context context) {
		super(context, new BingPoLongWenShaModel());
	}
}
