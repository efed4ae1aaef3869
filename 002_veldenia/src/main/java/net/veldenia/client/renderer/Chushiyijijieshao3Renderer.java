/*
 * Renders Chushiyijijieshao3Entity through GeoEntityRenderer, given the provider context and a new
 * Chushiyijijieshao3Model, which supplies the geometry, texture and animation resources GeckoLib
 * draws with.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Chushiyijijieshao3Model;
import net.veldenia.entity.Chushiyijijieshao3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Chushiyijijieshao3Renderer extends GeoEntityRenderer<Chushiyijijieshao3Entity> {
	public Chushiyijijieshao3Renderer(EntityRendererProvider.Context context) {
		super(context, new Chushiyijijieshao3Model());
	}
}
