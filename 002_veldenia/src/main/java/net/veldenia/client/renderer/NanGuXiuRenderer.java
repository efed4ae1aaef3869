/*
 * Draws NanGuXiuEntity through GeckoLib's GeoEntityRenderer, with the NanGuXiuModel built here
 * supplying the geometry, texture and animations the base class renders.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.NanGuXiuModel;
import net.veldenia.entity.NanGuXiuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NanGuXiuRenderer extends GeoEntityRenderer<NanGuXiuEntity> {
	public NanGuXiuRenderer(EntityRendererProvider.Context context) {
		super(context, new NanGuXiuModel());
	}
}
