/*
 * Renders Renwunoc14Entity through GeckoLib, handing the renderer context and a new
 * Renwunoc14Model to GeoEntityRenderer, which performs all drawing without overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunoc14Model;
import net.veldenia.entity.Renwunoc14Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunoc14Renderer extends GeoEntityRenderer<Renwunoc14Entity> {
	public Renwunoc14Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunoc14Model());
	}
}
