/*
 * Renders Ximonvgushi2Entity with GeckoLib's GeoEntityRenderer, which does every step once handed
 * the renderer context and a new Ximonvgushi2Model.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Ximonvgushi2Model;
import net.veldenia.entity.Ximonvgushi2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Ximonvgushi2Renderer extends GeoEntityRenderer<Ximonvgushi2Entity> {
	public Ximonvgushi2Renderer(EntityRendererProvider.Context context) {
		super(context, new Ximonvgushi2Model());
	}
}
