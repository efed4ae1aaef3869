/*
 * Renders Dianyuan4Entity through GeoEntityRenderer, forwarding the provider context and a new
 * Dianyuan4Model; no method is overridden, so GeckoLib's defaults apply.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Dianyuan4Model;
import net.veldenia.entity.Dianyuan4Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Dianyuan4Renderer extends GeoEntityRenderer<Dianyuan4Entity> {
	public Dianyuan4Renderer(EntityRendererProvider.Context context) {
		super(context, new Dianyuan4Model());
	}
}
