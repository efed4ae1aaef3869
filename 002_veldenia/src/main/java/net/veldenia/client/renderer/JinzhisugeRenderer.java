/*
 * Draws JinzhisugeEntity by passing GeckoLib's GeoEntityRenderer a new JinzhisugeModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JinzhisugeModel;
import net.veldenia.entity.JinzhisugeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JinzhisugeRenderer extends GeoEntityRenderer<JinzhisugeEntity> {
	public JinzhisugeRenderer(EntityRendererProvider.Context context) {
		super(context, new JinzhisugeModel());
	}
}
