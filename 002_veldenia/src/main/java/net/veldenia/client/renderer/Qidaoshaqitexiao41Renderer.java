/*
 * Renders Qidaoshaqitexiao41Entity with GeckoLib, giving GeoEntityRenderer the supplied context
 * and its own Qidaoshaqitexiao41Model, which provides geometry, texture and animations for
 * drawing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoshaqitexiao41Model;
import net.veldenia.entity.Qidaoshaqitexiao41Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoshaqitexiao41Renderer extends GeoEntityRenderer<Qidaoshaqitexiao41Entity> {
	public Qidaoshaqitexiao41Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoshaqitexiao41Model());
	}
}
