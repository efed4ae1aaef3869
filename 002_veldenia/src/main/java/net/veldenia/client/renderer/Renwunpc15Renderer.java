/*
 * Renders Renwunpc15Entity with GeckoLib's GeoEntityRenderer; the Renwunpc15Model built in the
 * constructor supplies geometry, texture and animations for the base class to draw.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc15Model;
import net.veldenia.entity.Renwunpc15Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc15Renderer extends GeoEntityRenderer<Renwunpc15Entity> {
	public Renwunpc15Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc15Model());
	}
}
