/*
 * Renders Qidaojianqitexiao51Entity through GeckoLib's GeoEntityRenderer, with a fresh
 * Qidaojianqitexiao51Model supplying the geometry, texture and animation resources the base class
 * draws.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaojianqitexiao51Model;
import net.veldenia.entity.Qidaojianqitexiao51Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaojianqitexiao51Renderer extends GeoEntityRenderer<Qidaojianqitexiao51Entity> {
	public Qidaojianqitexiao51Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaojianqitexiao51Model());
	}
}
