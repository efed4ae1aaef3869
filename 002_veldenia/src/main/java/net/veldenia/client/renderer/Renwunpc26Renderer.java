/*
 * Draws Renwunpc26Entity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the Renwunpc26Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc26Model;
import net.veldenia.entity.Renwunpc26Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc26Renderer extends GeoEntityRenderer<Renwunpc26Entity> {
	public Renwunpc26Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc26Model());
	}
}
