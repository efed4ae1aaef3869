/*
 * Draws Qidaoshaqitexiao51Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animations from the Qidaoshaqitexiao51Model created in the constructor; nothing else is
 * overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaoshaqitexiao51Model;
import net.veldenia.entity.Qidaoshaqitexiao51Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaoshaqitexiao51Renderer extends GeoEntityRenderer<Qidaoshaqitexiao51Entity> {
	public Qidaoshaqitexiao51Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaoshaqitexiao51Model());
	}
}
