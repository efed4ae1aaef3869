/*
 * Renders Qidaoshuiqitexiao51Entity with GeckoLib's GeoEntityRenderer; the
 * Qidaoshuiqitexiao51Model built in the constructor supplies geometry, texture and animations for
 * the base class to draw.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoshuiqitexiao51Model;
import net.veldenia.entity.Qidaoshuiqitexiao51Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoshuiqitexiao51Renderer extends GeoEntityRenderer<Qidaoshuiqitexiao51Entity> {
	public Qidaoshuiqitexiao51Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoshuiqitexiao51Model());
	}
}
