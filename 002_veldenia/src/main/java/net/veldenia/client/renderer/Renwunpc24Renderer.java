/*
 * Draws Renwunpc24Entity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the Renwunpc24Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc24Model;
import net.veldenia.entity.Renwunpc24Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc24Renderer extends GeoEntityRenderer<Renwunpc24Entity> {
	public Renwunpc24Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc24Model());
	}
}
