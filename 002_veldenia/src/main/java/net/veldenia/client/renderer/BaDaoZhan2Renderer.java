/*
 * Renders BaDaoZhan2Entity through GeckoLib's GeoEntityRenderer, with a BaDaoZhan2Model created
 * per renderer supplying its model, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaDaoZhan2Model;
import net.veldenia.entity.BaDaoZhan2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaDaoZhan2Renderer extends GeoEntityRenderer<BaDaoZhan2Entity> {
	public BaDaoZhan2Renderer(EntityRendererProvider.Context context) {
		super(context, new BaDaoZhan2Model());
	}
}
