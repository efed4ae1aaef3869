/*
 * Renders Renwunpc7Entity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * Renwunpc7Model created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc7Model;
import net.veldenia.entity.Renwunpc7Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc7Renderer extends GeoEntityRenderer<Renwunpc7Entity> {
	public Renwunpc7Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc7Model());
	}
}
