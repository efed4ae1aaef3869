/*
 * Draws JiangShiGuXiuEntity by passing GeckoLib's GeoEntityRenderer a new JiangShiGuXiuModel,
 * which supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JiangShiGuXiuModel;
import net.veldenia.entity.JiangShiGuXiuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JiangShiGuXiuRenderer extends GeoEntityRenderer<JiangShiGuXiuEntity> {
	public JiangShiGuXiuRenderer(EntityRendererProvider.Context context) {
		super(context, new JiangShiGuXiuModel());
	}
}
