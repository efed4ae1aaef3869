/*
 * Renders Renwunpc12Entity through GeckoLib's GeoEntityRenderer, with a fresh Renwunpc12Model
 * supplying the geometry, texture and animation resources that the base class draws.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc12Model;
import net.veldenia.entity.Renwunpc12Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc12Renderer extends GeoEntityRenderer<Renwunpc12Entity> {
	public Renwunpc12Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc12Model());
	}
}
