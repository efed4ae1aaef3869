/*
 * Renders Qidaojianqitexiao31Entity through GeckoLib, handing the renderer context and a new
 * Qidaojianqitexiao31Model to GeoEntityRenderer, which does all drawing since nothing is
 * overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaojianqitexiao31Model;
import net.veldenia.entity.Qidaojianqitexiao31Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaojianqitexiao31Renderer extends GeoEntityRenderer<Qidaojianqitexiao31Entity> {
	public Qidaojianqitexiao31Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaojianqitexiao31Model());
	}
}
