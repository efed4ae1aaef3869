/*
 * Renders Dianyuan9Entity with GeoEntityRenderer, forwarding the provider context and a new
 * Dianyuan9Model; GeckoLib's base-class drawing handles this entity without overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Dianyuan9Model;
import net.veldenia.entity.Dianyuan9Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Dianyuan9Renderer extends GeoEntityRenderer<Dianyuan9Entity> {
	public Dianyuan9Renderer(EntityRendererProvider.Context context) {
		super(context, new Dianyuan9Model());
	}
}
