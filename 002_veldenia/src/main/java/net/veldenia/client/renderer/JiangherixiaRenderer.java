/*
 * Draws JiangherixiaEntity by passing GeckoLib's GeoEntityRenderer a new JiangherixiaModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JiangherixiaModel;
import net.veldenia.entity.JiangherixiaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JiangherixiaRenderer extends GeoEntityRenderer<JiangherixiaEntity> {
	public JiangherixiaRenderer(EntityRendererProvider.Context context) {
		super(context, new JiangherixiaModel());
	}
}
