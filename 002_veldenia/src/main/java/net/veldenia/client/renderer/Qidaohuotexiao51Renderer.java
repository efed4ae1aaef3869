/*
 * Draws Qidaohuotexiao51Entity with GeckoLib's GeoEntityRenderer, using a fresh
 * Qidaohuotexiao51Model to supply the geometry, texture and animations the base class renders.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaohuotexiao51Model;
import net.veldenia.entity.Qidaohuotexiao51Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaohuotexiao51Renderer extends GeoEntityRenderer<Qidaohuotexiao51Entity> {
	public Qidaohuotexiao51Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaohuotexiao51Model());
	}
}
