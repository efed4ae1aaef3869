/*
 * Renders Qidaoxueqitexiao31Entity through GeckoLib's GeoEntityRenderer, which asks the
 * Qidaoxueqitexiao31Model created here for geometry, texture and animations whenever it draws the
 * entity.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoxueqitexiao31Model;
import net.veldenia.entity.Qidaoxueqitexiao31Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoxueqitexiao31Renderer extends GeoEntityRenderer<Qidaoxueqitexiao31Entity> {
	public Qidaoxueqitexiao31Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoxueqitexiao31Model());
	}
}
