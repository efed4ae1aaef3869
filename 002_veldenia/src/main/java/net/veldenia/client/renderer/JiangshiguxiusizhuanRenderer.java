/*
 * Draws JiangshiguxiusizhuanEntity by handing GeckoLib's GeoEntityRenderer a new
 * JiangshiguxiusizhuanModel, which supplies the geometry, texture and animations; no rendering
 * step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JiangshiguxiusizhuanModel;
import net.veldenia.entity.JiangshiguxiusizhuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JiangshiguxiusizhuanRenderer extends GeoEntityRenderer<JiangshiguxiusizhuanEntity> {
	public JiangshiguxiusizhuanRenderer(EntityRendererProvider.Context context) {
		super(context, new JiangshiguxiusizhuanModel());
	}
}
