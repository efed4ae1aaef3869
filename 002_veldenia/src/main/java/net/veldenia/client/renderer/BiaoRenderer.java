/*
 * Renders BiaoEntity via GeoEntityRenderer, forwarding the provider context and a new BiaoModel;
 * GeckoLib's inherited rendering is used unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BiaoModel;
import net.veldenia.entity.BiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BiaoRenderer extends GeoEntityRenderer<BiaoEntity> {
	public BiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new BiaoModel());
	}
}
