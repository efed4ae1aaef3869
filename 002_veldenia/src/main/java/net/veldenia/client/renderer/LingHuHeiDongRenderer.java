/*
 * Draws LingHuHeiDongEntity by passing GeckoLib's GeoEntityRenderer a new LingHuHeiDongModel,
 * which supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LingHuHeiDongModel;
import net.veldenia.entity.LingHuHeiDongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LingHuHeiDongRenderer extends GeoEntityRenderer<LingHuHeiDongEntity> {
	public LingHuHeiDongRenderer(EntityRendererProvider.Context context) {
		super(context, new LingHuHeiDongModel());
	}
}
