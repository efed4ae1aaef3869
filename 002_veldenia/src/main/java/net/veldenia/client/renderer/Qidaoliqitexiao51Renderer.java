/*
 * Renders Qidaoliqitexiao51Entity through GeckoLib, handing the renderer context and a new
 * Qidaoliqitexiao51Model to GeoEntityRenderer, which performs all drawing since nothing is
 * overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoliqitexiao51Model;
import net.veldenia.entity.Qidaoliqitexiao51Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoliqitexiao51Renderer extends GeoEntityRenderer<Qidaoliqitexiao51Entity> {
	public Qidaoliqitexiao51Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoliqitexiao51Model());
	}
}
