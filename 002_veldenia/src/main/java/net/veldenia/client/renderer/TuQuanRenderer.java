/*
 * Draws TuQuanEntity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a TuQuanModel built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TuQuanModel;
import net.veldenia.entity.TuQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TuQuanRenderer extends GeoEntityRenderer<TuQuanEntity> {
	public TuQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new TuQuanModel());
	}
}
