/*
 * Renders Dianyuan5Entity using GeoEntityRenderer, given the provider context and a freshly made
 * Dianyuan5Model, so geometry, texture and animation all come from it.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Dianyuan5Model;
import net.veldenia.entity.Dianyuan5Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Dianyuan5Renderer extends GeoEntityRenderer<Dianyuan5Entity> {
	public Dianyuan5Renderer(EntityRendererProvider.Context context) {
		super(context, new Dianyuan5Model());
	}
}
