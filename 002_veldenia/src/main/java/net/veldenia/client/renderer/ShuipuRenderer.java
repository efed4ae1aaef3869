/*
 * Draws ShuipuEntity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a ShuipuModel built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShuipuModel;
import net.veldenia.entity.ShuipuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShuipuRenderer extends GeoEntityRenderer<ShuipuEntity> {
	public ShuipuRenderer(EntityRendererProvider.Context context) {
		super(context, new ShuipuModel());
	}
}
