/*
 * Draws LieGangFengYingEntity by handing GeckoLib's GeoEntityRenderer a new LieGangFengYingModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LieGangFengYingModel;
import net.veldenia.entity.LieGangFengYingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LieGangFengYingRenderer extends GeoEntityRenderer<LieGangFengYingEntity> {
	public LieGangFengYingRenderer(EntityRendererProvider.Context context) {
		super(context, new LieGangFengYingModel());
	}
}
