/*
 * Draws JiangJunYiEntity by passing GeckoLib's GeoEntityRenderer a new JiangJunYiModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JiangJunYiModel;
import net.veldenia.entity.JiangJunYiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JiangJunYiRenderer extends GeoEntityRenderer<JiangJunYiEntity> {
	public JiangJunYiRenderer(EntityRendererProvider.Context context) {
		super(context, new JiangJunYiModel());
	}
}
