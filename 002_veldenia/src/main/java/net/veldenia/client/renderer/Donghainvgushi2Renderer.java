/*
 * Renders Donghainvgushi2Entity via GeoEntityRenderer, built from the provider context and a new
 * Donghainvgushi2Model; no method is overridden, so GeckoLib's inherited rendering handles
 * everything.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Donghainvgushi2Model;
import net.veldenia.entity.Donghainvgushi2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Donghainvgushi2Renderer extends GeoEntityRenderer<Donghainvgushi2Entity> {
	public Donghainvgushi2Renderer(EntityRendererProvider.Context context) {
		super(context, new Donghainvgushi2Model());
	}
}
