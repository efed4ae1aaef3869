/*
 * Renders Qidaoxueqitexiao51Entity through GeckoLib, handing the renderer context and a new
 * Qidaoxueqitexiao51Model to GeoEntityRenderer, which performs all drawing since nothing is
 * overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoxueqitexiao51Model;
import net.veldenia.entity.Qidaoxueqitexiao51Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoxueqitexiao51Renderer extends GeoEntityRenderer<Qidaoxueqitexiao51Entity> {
	public Qidaoxueqitexiao51Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoxueqitexiao51Model());
	}
}
