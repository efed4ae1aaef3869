/*
 * Draws Renwunpc4Entity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a Renwunpc4Model built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc4Model;
import net.veldenia.entity.Renwunpc4Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc4Renderer extends GeoEntityRenderer<Renwunpc4Entity> {
	public Renwunpc4Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc4Model());
	}
}
