/*
 * Draws Renwunpc10Entity through GeckoLib's GeoEntityRenderer; the Renwunpc10Model instance built
 * in the constructor supplies geometry, texture and animation resources to the base class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc10Model;
import net.veldenia.entity.Renwunpc10Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc10Renderer extends GeoEntityRenderer<Renwunpc10Entity> {
	public Renwunpc10Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc10Model());
	}
}
