/*
 * Renders BaDaoZhan3Entity through GeckoLib's GeoEntityRenderer, with a BaDaoZhan3Model created
 * per renderer supplying its model, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaDaoZhan3Model;
import net.veldenia.entity.BaDaoZhan3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaDaoZhan3Renderer extends GeoEntityRenderer<BaDaoZhan3Entity> {
	public BaDaoZhan3Renderer(EntityRendererProvider.Context context) {
		super(context, new BaDaoZhan3Model());
	}
}
