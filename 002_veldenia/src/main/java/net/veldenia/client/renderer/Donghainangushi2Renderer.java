/*
 * Renders Donghainangushi2Entity with GeoEntityRenderer, given the provider context and a new
 * Donghainangushi2Model, so geometry, texture and animation resolution all go through that model.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Donghainangushi2Model;
import net.veldenia.entity.Donghainangushi2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Donghainangushi2Renderer extends GeoEntityRenderer<Donghainangushi2Entity> {
	public Donghainangushi2Renderer(EntityRendererProvider.Context context) {
		super(context, new Donghainangushi2Model());
	}
}
