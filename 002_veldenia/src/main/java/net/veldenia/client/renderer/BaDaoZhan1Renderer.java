/*
 * Renders BaDaoZhan1Entity through GeckoLib's GeoEntityRenderer, with a BaDaoZhan1Model created
 * per renderer supplying its model, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaDaoZhan1Model;
import net.veldenia.entity.BaDaoZhan1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaDaoZhan1Renderer extends GeoEntityRenderer<BaDaoZhan1Entity> {
	public BaDaoZhan1Renderer(EntityRendererProvider.Context context) {
		super(context, new BaDaoZhan1Model());
	}
}
