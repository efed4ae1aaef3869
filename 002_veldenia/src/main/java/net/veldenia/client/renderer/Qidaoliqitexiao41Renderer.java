/*
 * Draws Qidaoliqitexiao41Entity with GeckoLib's GeoEntityRenderer, using a fresh
 * Qidaoliqitexiao41Model to supply the geometry, texture and animations that the base class
 * renders.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoliqitexiao41Model;
import net.veldenia.entity.Qidaoliqitexiao41Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoliqitexiao41Renderer extends GeoEntityRenderer<Qidaoliqitexiao41Entity> {
	public Qidaoliqitexiao41Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoliqitexiao41Model());
	}
}
