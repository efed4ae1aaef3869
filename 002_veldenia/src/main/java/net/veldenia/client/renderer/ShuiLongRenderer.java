/*
 * Draws ShuiLongEntity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a ShuiLongModel built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShuiLongModel;
import net.veldenia.entity.ShuiLongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShuiLongRenderer extends GeoEntityRenderer<ShuiLongEntity> {
	public ShuiLongRenderer(EntityRendererProvider.Context context) {
		super(context, new ShuiLongModel());
	}
}
