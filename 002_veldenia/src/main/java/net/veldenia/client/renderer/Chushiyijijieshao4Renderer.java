/*
 * Renders Chushiyijijieshao4Entity with GeckoLib; the constructor passes the provider context and
 * a new Chushiyijijieshao4Model to GeoEntityRenderer, whose inherited rendering runs without any
 * changes here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Chushiyijijieshao4Model;
import net.veldenia.entity.Chushiyijijieshao4Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Chushiyijijieshao4Renderer extends GeoEntityRenderer<Chushiyijijieshao4Entity> {
	public Chushiyijijieshao4Renderer(EntityRendererProvider.Context context) {
		super(context, new Chushiyijijieshao4Model());
	}
}
