/*
 * Renders Dianyuan7Entity via GeoEntityRenderer, built from the provider context and a new
 * Dianyuan7Model; each renderer instance owns its model and inherits all drawing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Dianyuan7Model;
import net.veldenia.entity.Dianyuan7Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Dianyuan7Renderer extends GeoEntityRenderer<Dianyuan7Entity> {
	public Dianyuan7Renderer(EntityRendererProvider.Context context) {
		super(context, new Dianyuan7Model());
	}
}
