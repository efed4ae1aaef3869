/*
 * Draws Qidaohanqitexiao31Entity through GeckoLib, giving GeoEntityRenderer the supplied context
 * and its own Qidaohanqitexiao31Model for geometry, texture and animations, with no overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaohanqitexiao31Model;
import net.veldenia.entity.Qidaohanqitexiao31Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaohanqitexiao31Renderer extends GeoEntityRenderer<Qidaohanqitexiao31Entity> {
	public Qidaohanqitexiao31Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaohanqitexiao31Model());
	}
}
