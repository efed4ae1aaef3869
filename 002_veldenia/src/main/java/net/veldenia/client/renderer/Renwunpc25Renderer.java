/*
 * Renders Renwunpc25Entity with GeckoLib: the constructor hands the renderer context and a new
 * Renwunpc25Model to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc25Model;
import net.veldenia.entity.Renwunpc25Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc25Renderer extends GeoEntityRenderer<Renwunpc25Entity> {
	public Renwunpc25Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc25Model());
	}
}
