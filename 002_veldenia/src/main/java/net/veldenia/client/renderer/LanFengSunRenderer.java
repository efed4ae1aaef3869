/*
 * Draws LanFengSunEntity by passing GeckoLib's GeoEntityRenderer a new LanFengSunModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LanFengSunModel;
import net.veldenia.entity.LanFengSunEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LanFengSunRenderer extends GeoEntityRenderer<LanFengSunEntity> {
	public LanFengSunRenderer(EntityRendererProvider.Context context) {
		super(context, new LanFengSunModel());
	}
}
