/*
 * Renders QidaoshaqitexiaoshazhaoEntity through GeckoLib's GeoEntityRenderer, with a fresh
 * QidaoshaqitexiaoshazhaoModel supplying the geometry, texture and animation resources the base
 * class draws for each entity.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QidaoshaqitexiaoshazhaoModel;
import net.veldenia.entity.QidaoshaqitexiaoshazhaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QidaoshaqitexiaoshazhaoRenderer extends GeoEntityRenderer<QidaoshaqitexiaoshazhaoEntity> {
	public QidaoshaqitexiaoshazhaoRenderer(EntityRendererProvider.Context context) {
		super(context, new QidaoshaqitexiaoshazhaoModel());
	}
}
