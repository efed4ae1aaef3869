/*
 * Renders Chushiyijijieshaoshiti1Entity through GeoEntityRenderer, forwarding the provider context
 * and a new Chushiyijijieshaoshiti1Model; no rendering method is overridden, so GeckoLib's
 * defaults decide how this entity is drawn.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Chushiyijijieshaoshiti1Model;
import net.veldenia.entity.Chushiyijijieshaoshiti1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Chushiyijijieshaoshiti1Renderer extends GeoEntityRenderer<Chushiyijijieshaoshiti1Entity> {
	public Chushiyijijieshaoshiti1Renderer(EntityRendererProvider.Context context) {
		super(context, new Chushiyijijieshaoshiti1Model());
	}
}
