/*
 * Renders Dianyuan6Entity with GeckoLib; the constructor passes the provider context and a new
 * Dianyuan6Model to GeoEntityRenderer and adds no logic.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Dianyuan6Model;
import net.veldenia.entity.Dianyuan6Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Dianyuan6Renderer extends GeoEntityRenderer<Dianyuan6Entity> {
	public Dianyuan6Renderer(EntityRendererProvider.Context context) {
		super(context, new Dianyuan6Model());
	}
}
