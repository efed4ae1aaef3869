/*
 * Draws Qidaoxueqitexiao41Entity with GeckoLib's GeoEntityRenderer, using a fresh
 * Qidaoxueqitexiao41Model to supply the geometry, texture and animations that the base class
 * renders.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoxueqitexiao41Model;
import net.veldenia.entity.Qidaoxueqitexiao41Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoxueqitexiao41Renderer extends GeoEntityRenderer<Qidaoxueqitexiao41Entity> {
	public Qidaoxueqitexiao41Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoxueqitexiao41Model());
	}
}
