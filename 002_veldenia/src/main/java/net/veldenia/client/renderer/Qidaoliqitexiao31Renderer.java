/*
 * Renders Qidaoliqitexiao31Entity through GeckoLib's GeoEntityRenderer, which asks the
 * Qidaoliqitexiao31Model created here for geometry, texture and animations whenever it draws the
 * entity.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoliqitexiao31Model;
import net.veldenia.entity.Qidaoliqitexiao31Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoliqitexiao31Renderer extends GeoEntityRenderer<Qidaoliqitexiao31Entity> {
	public Qidaoliqitexiao31Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoliqitexiao31Model());
	}
}
