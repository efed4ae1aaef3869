/*
 * Draws HuYaoZhuaEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new HuYaoZhuaModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuYaoZhuaModel;
import net.veldenia.entity.HuYaoZhuaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuYaoZhuaRenderer extends GeoEntityRenderer<HuYaoZhuaEntity> {
	public HuYaoZhuaRenderer(EntityRendererProvider.Context context) {
		super(context, new HuYaoZhuaModel());
	}
}
