/*
 * Draws Renwunpc21Entity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the Renwunpc21Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc21Model;
import net.veldenia.entity.Renwunpc21Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc21Renderer extends GeoEntityRenderer<Renwunpc21Entity> {
	public Renwunpc21Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc21Model());
	}
}
