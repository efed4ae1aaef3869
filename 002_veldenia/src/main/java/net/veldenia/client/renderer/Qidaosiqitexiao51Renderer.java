/*
 * Draws Qidaosiqitexiao51Entity through GeckoLib, giving GeoEntityRenderer the supplied context
 * and its own Qidaosiqitexiao51Model for geometry, texture and animation resources, with no
 * overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaosiqitexiao51Model;
import net.veldenia.entity.Qidaosiqitexiao51Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaosiqitexiao51Renderer extends GeoEntityRenderer<Qidaosiqitexiao51Entity> {
	public Qidaosiqitexiao51Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaosiqitexiao51Model());
	}
}
