/*
 * Renders DianXiongEntity via GeoEntityRenderer, constructed from the provider context and a fresh
 * DianXiongModel, with GeckoLib's inherited rendering used unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DianXiongModel;
import net.veldenia.entity.DianXiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DianXiongRenderer extends GeoEntityRenderer<DianXiongEntity> {
	public DianXiongRenderer(EntityRendererProvider.Context context) {
		super(context, new DianXiongModel());
	}
}
