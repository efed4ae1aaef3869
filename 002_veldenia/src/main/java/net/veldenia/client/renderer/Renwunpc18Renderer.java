/*
 * Draws Renwunpc18Entity with GeckoLib's GeoEntityRenderer, using a fresh Renwunpc18Model to
 * supply the geometry, texture and animations that the base class renders.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc18Model;
import net.veldenia.entity.Renwunpc18Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc18Renderer extends GeoEntityRenderer<Renwunpc18Entity> {
	public Renwunpc18Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc18Model());
	}
}
