/*
 * Draws Renwunpc22Entity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the Renwunpc22Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc22Model;
import net.veldenia.entity.Renwunpc22Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc22Renderer extends GeoEntityRenderer<Renwunpc22Entity> {
	public Renwunpc22Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc22Model());
	}
}
