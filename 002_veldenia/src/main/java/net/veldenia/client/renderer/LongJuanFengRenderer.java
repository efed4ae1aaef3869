/*
 * Draws LongJuanFengEntity by passing GeckoLib's GeoEntityRenderer a new LongJuanFengModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LongJuanFengModel;
import net.veldenia.entity.LongJuanFengEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongJuanFengRenderer extends GeoEntityRenderer<LongJuanFengEntity> {
	public LongJuanFengRenderer(EntityRendererProvider.Context context) {
		super(context, new LongJuanFengModel());
	}
}
