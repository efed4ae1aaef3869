/*
 * Renders DianyuansanzhuanEntity with GeckoLib by passing the provider context and a freshly built
 * DianyuansanzhuanModel to GeoEntityRenderer, whose inherited rendering runs without changes.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DianyuansanzhuanModel;
import net.veldenia.entity.DianyuansanzhuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DianyuansanzhuanRenderer extends GeoEntityRenderer<DianyuansanzhuanEntity> {
	public DianyuansanzhuanRenderer(EntityRendererProvider.Context context) {
		super(context, new DianyuansanzhuanModel());
	}
}
