/*
 * Draws Renwunpc8Entity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a Renwunpc8Model built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc8Model;
import net.veldenia.entity.Renwunpc8Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc8Renderer extends GeoEntityRenderer<Renwunpc8Entity> {
	public Renwunpc8Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc8Model());
	}
}
