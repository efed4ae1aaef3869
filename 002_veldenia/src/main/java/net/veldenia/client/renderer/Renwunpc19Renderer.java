/*
 * Renders Renwunpc19Entity through GeckoLib, handing the renderer context and a new
 * Renwunpc19Model to GeoEntityRenderer, which performs all drawing since nothing is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc19Model;
import net.veldenia.entity.Renwunpc19Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc19Renderer extends GeoEntityRenderer<Renwunpc19Entity> {
	public Renwunpc19Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc19Model());
	}
}
