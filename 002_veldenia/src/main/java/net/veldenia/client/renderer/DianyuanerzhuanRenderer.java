/*
 * Renders DianyuanerzhuanEntity through GeoEntityRenderer, given the provider context and a new
 * DianyuanerzhuanModel, which supplies the model, texture and animation resources GeckoLib draws
 * with.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DianyuanerzhuanModel;
import net.veldenia.entity.DianyuanerzhuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DianyuanerzhuanRenderer extends GeoEntityRenderer<DianyuanerzhuanEntity> {
	public DianyuanerzhuanRenderer(EntityRendererProvider.Context context) {
		super(context, new DianyuanerzhuanModel());
	}
}
