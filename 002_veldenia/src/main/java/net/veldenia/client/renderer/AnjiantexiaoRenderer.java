/*
 * Renders AnjiantexiaoEntity through GeckoLib's GeoEntityRenderer, with an AnjiantexiaoModel
 * created per renderer supplying its model, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.AnjiantexiaoModel;
import net.veldenia.entity.AnjiantexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AnjiantexiaoRenderer extends GeoEntityRenderer<AnjiantexiaoEntity> {
	public AnjiantexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new AnjiantexiaoModel());
	}
}
