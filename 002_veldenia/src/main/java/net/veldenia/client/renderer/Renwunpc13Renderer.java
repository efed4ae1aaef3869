/*
 * Draws Renwunpc13Entity through GeckoLib, passing the renderer context and a new Renwunpc13Model
 * to GeoEntityRenderer, which handles all rendering because nothing is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc13Model;
import net.veldenia.entity.Renwunpc13Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc13Renderer extends GeoEntityRenderer<Renwunpc13Entity> {
	public Renwunpc13Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc13Model());
	}
}
