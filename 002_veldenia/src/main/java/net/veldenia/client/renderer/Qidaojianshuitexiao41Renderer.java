/*
 * Draws Qidaojianshuitexiao41Entity through GeckoLib, passing the renderer context and a new
 * Qidaojianshuitexiao41Model to GeoEntityRenderer, which handles all rendering because this class
 * overrides nothing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaojianshuitexiao41Model;
import net.veldenia.entity.Qidaojianshuitexiao41Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaojianshuitexiao41Renderer extends GeoEntityRenderer<Qidaojianshuitexiao41Entity> {
	public Qidaojianshuitexiao41Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaojianshuitexiao41Model());
	}
}
