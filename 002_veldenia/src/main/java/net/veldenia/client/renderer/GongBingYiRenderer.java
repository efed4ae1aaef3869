/*
 * Draws GongBingYiEntity by passing GeckoLib's GeoEntityRenderer a new GongBingYiModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.GongBingYiModel;
import net.veldenia.entity.GongBingYiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GongBingYiRenderer extends GeoEntityRenderer<GongBingYiEntity> {
	public GongBingYiRenderer(EntityRendererProvider.Context context) {
		super(context, new GongBingYiModel());
	}
}
