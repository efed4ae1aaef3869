/*
 * Draws Renwunpc6Entity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a Renwunpc6Model built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc6Model;
import net.veldenia.entity.Renwunpc6Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc6Renderer extends GeoEntityRenderer<Renwunpc6Entity> {
	public Renwunpc6Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc6Model());
	}
}
