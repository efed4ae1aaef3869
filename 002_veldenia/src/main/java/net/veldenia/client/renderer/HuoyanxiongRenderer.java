/*
 * Draws HuoyanxiongEntity by passing GeckoLib's GeoEntityRenderer a new HuoyanxiongModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuoyanxiongModel;
import net.veldenia.entity.HuoyanxiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuoyanxiongRenderer extends GeoEntityRenderer<HuoyanxiongEntity> {
	public HuoyanxiongRenderer(EntityRendererProvider.Context context) {
		super(context, new HuoyanxiongModel());
	}
}
