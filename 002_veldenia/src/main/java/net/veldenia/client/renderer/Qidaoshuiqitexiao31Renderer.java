/*
 * Draws Qidaoshuiqitexiao31Entity through GeckoLib, passing the renderer context and a new
 * Qidaoshuiqitexiao31Model to GeoEntityRenderer, which handles all rendering because nothing is
 * overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoshuiqitexiao31Model;
import net.veldenia.entity.Qidaoshuiqitexiao31Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoshuiqitexiao31Renderer extends GeoEntityRenderer<Qidaoshuiqitexiao31Entity> {
	public Qidaoshuiqitexiao31Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoshuiqitexiao31Model());
	}
}
