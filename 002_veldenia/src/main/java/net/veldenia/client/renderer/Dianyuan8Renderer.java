/*
 * Renders Dianyuan8Entity through GeckoLib's GeoEntityRenderer, handing it the provider context
 * and a fresh Dianyuan8Model; every rendering step is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Dianyuan8Model;
import net.veldenia.entity.Dianyuan8Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Dianyuan8Renderer extends GeoEntityRenderer<Dianyuan8Entity> {
	public Dianyuan8Renderer(EntityRendererProvider.Context context) {
		super(context, new Dianyuan8Model());
	}
}
